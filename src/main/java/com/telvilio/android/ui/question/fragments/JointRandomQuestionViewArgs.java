/*
 * Reads, holds and writes the four arguments of the JointRandomQuestionView destination: mFrom and
 * isliveAudience as non-null Strings, mQueId as an int and msecnd as a long. Instances come from
 * fromBundle or fromSavedStateHandle, which throw IllegalArgumentException for a missing key or a
 * null String, or from Builder, which checks the Strings as they are set. The values then live in
 * a raw HashMap that the getters cast and unbox. toBundle and toSavedStateHandle write the same
 * keys back with the same types, so reading the result again yields an equal object. equals and
 * hashCode depend only on the four values.
 */
package com.telvilio.android.ui.question.fragments;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class JointRandomQuestionViewArgs implements NavArgs {
  /**
   * Filled only by the two factory methods or by copying a Builder's map, so every reachable
   * instance holds all four keys.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Left empty here; only fromBundle and fromSavedStateHandle use it, and they fill every key or
   * throw.
   */
  private JointRandomQuestionViewArgs() {
  }

  /**
   * Copies the map, so later setter calls on the Builder that passed it do not reach this
   * instance.
   */
  private JointRandomQuestionViewArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static JointRandomQuestionViewArgs fromBundle(@NonNull Bundle bundle) {
    JointRandomQuestionViewArgs __result = new JointRandomQuestionViewArgs();
    // Sets the loader the Bundle uses to unparcel its values, so it has to happen before the first
    // containsKey or get.
    bundle.setClassLoader(JointRandomQuestionViewArgs.class.getClassLoader());
    // Keys are checked in a fixed order and the first missing or null one throws, so later keys
    // are never examined.
    if (bundle.containsKey("mFrom")) {
      String mFrom;
      mFrom = bundle.getString("mFrom");
      if (mFrom == null) {
        throw new IllegalArgumentException("Argument \"mFrom\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("mFrom", mFrom);
    } else {
      throw new IllegalArgumentException("Required argument \"mFrom\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("mQueId")) {
      int mQueId;
      // getInt returns 0 when the key maps to a value of another type, so only an absent key
      // throws for this argument.
      mQueId = bundle.getInt("mQueId");
      __result.arguments.put("mQueId", mQueId);
    } else {
      throw new IllegalArgumentException("Required argument \"mQueId\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("msecnd")) {
      long msecnd;
      msecnd = bundle.getLong("msecnd");
      __result.arguments.put("msecnd", msecnd);
    } else {
      throw new IllegalArgumentException("Required argument \"msecnd\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("isliveAudience")) {
      String isliveAudience;
      isliveAudience = bundle.getString("isliveAudience");
      if (isliveAudience == null) {
        throw new IllegalArgumentException("Argument \"isliveAudience\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("isliveAudience", isliveAudience);
    } else {
      throw new IllegalArgumentException("Required argument \"isliveAudience\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static JointRandomQuestionViewArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    JointRandomQuestionViewArgs __result = new JointRandomQuestionViewArgs();
    if (savedStateHandle.contains("mFrom")) {
      String mFrom;
      mFrom = savedStateHandle.get("mFrom");
      if (mFrom == null) {
        throw new IllegalArgumentException("Argument \"mFrom\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("mFrom", mFrom);
    } else {
      throw new IllegalArgumentException("Required argument \"mFrom\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("mQueId")) {
      int mQueId;
      // get() yields a boxed Integer that is unboxed on assignment, so a stored null throws
      // NullPointerException and a stored non-Integer throws ClassCastException, not
      // IllegalArgumentException.
      mQueId = savedStateHandle.get("mQueId");
      __result.arguments.put("mQueId", mQueId);
    } else {
      throw new IllegalArgumentException("Required argument \"mQueId\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("msecnd")) {
      long msecnd;
      msecnd = savedStateHandle.get("msecnd");
      __result.arguments.put("msecnd", msecnd);
    } else {
      throw new IllegalArgumentException("Required argument \"msecnd\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("isliveAudience")) {
      String isliveAudience;
      isliveAudience = savedStateHandle.get("isliveAudience");
      if (isliveAudience == null) {
        throw new IllegalArgumentException("Argument \"isliveAudience\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("isliveAudience", isliveAudience);
    } else {
      throw new IllegalArgumentException("Required argument \"isliveAudience\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getMFrom() {
    return (String) arguments.get("mFrom");
  }

  @SuppressWarnings("unchecked")
  public int getMQueId() {
    // Unboxes the stored Integer; all four keys are always present, so this never meets a missing
    // value.
    return (int) arguments.get("mQueId");
  }

  @SuppressWarnings("unchecked")
  public long getMsecnd() {
    return (long) arguments.get("msecnd");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getIsliveAudience() {
    return (String) arguments.get("isliveAudience");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Every guard passes for the same reason, so the Bundle carries all four keys and fromBundle
    // can read it back without error.
    if (arguments.containsKey("mFrom")) {
      String mFrom = (String) arguments.get("mFrom");
      __result.putString("mFrom", mFrom);
    }
    if (arguments.containsKey("mQueId")) {
      int mQueId = (int) arguments.get("mQueId");
      __result.putInt("mQueId", mQueId);
    }
    if (arguments.containsKey("msecnd")) {
      long msecnd = (long) arguments.get("msecnd");
      __result.putLong("msecnd", msecnd);
    }
    if (arguments.containsKey("isliveAudience")) {
      String isliveAudience = (String) arguments.get("isliveAudience");
      __result.putString("isliveAudience", isliveAudience);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    // Writes the same keys with boxed values, matching what fromSavedStateHandle reads, so a round
    // trip gives an equal object.
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("mFrom")) {
      String mFrom = (String) arguments.get("mFrom");
      __result.set("mFrom", mFrom);
    }
    if (arguments.containsKey("mQueId")) {
      int mQueId = (int) arguments.get("mQueId");
      __result.set("mQueId", mQueId);
    }
    if (arguments.containsKey("msecnd")) {
      long msecnd = (long) arguments.get("msecnd");
      __result.set("msecnd", msecnd);
    }
    if (arguments.containsKey("isliveAudience")) {
      String isliveAudience = (String) arguments.get("isliveAudience");
      __result.set("isliveAudience", isliveAudience);
    }
    return __result;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    JointRandomQuestionViewArgs that = (JointRandomQuestionViewArgs) object;
    // Unlike the action class in JointMainTabFragmentDirections, no action id is compared; two
    // instances with the same four values are equal.
    if (arguments.containsKey("mFrom") != that.arguments.containsKey("mFrom")) {
      return false;
    }
    if (getMFrom() != null ? !getMFrom().equals(that.getMFrom()) : that.getMFrom() != null) {
      return false;
    }
    if (arguments.containsKey("mQueId") != that.arguments.containsKey("mQueId")) {
      return false;
    }
    if (getMQueId() != that.getMQueId()) {
      return false;
    }
    if (arguments.containsKey("msecnd") != that.arguments.containsKey("msecnd")) {
      return false;
    }
    if (getMsecnd() != that.getMsecnd()) {
      return false;
    }
    if (arguments.containsKey("isliveAudience") != that.arguments.containsKey("isliveAudience")) {
      return false;
    }
    if (getIsliveAudience() != null ? !getIsliveAudience().equals(that.getIsliveAudience()) : that.getIsliveAudience() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getMFrom() != null ? getMFrom().hashCode() : 0);
    result = 31 * result + getMQueId();
    // Folds the long by XORing its high and low halves: msecnd -1 gives -1 ^ 4294967295, whose low
    // 32 bits are all zero, so it contributes 0.
    result = 31 * result + (int) (getMsecnd() ^ (getMsecnd() >>> 32));
    result = 31 * result + (getIsliveAudience() != null ? getIsliveAudience().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "JointRandomQuestionViewArgs{"
        + "mFrom=" + getMFrom()
        + ", mQueId=" + getMQueId()
        + ", msecnd=" + getMsecnd()
        + ", isliveAudience=" + getIsliveAudience()
        + "}";
  }

  /**
   * Mutable staging map for a JointRandomQuestionViewArgs; each build() takes a copy of the
   * current values, so one Builder can produce several differing instances.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(@NonNull JointRandomQuestionViewArgs original) {
      // Copies the source's map; the values are Strings and boxed numbers, which are immutable, so
      // setters here never alter the original.
      this.arguments.putAll(original.arguments);
    }

    /**
     * A null String throws IllegalArgumentException, so a constructed Builder always holds all
     * four keys.
     */
    public Builder(@NonNull String mFrom, int mQueId, long msecnd, @NonNull String isliveAudience) {
      if (mFrom == null) {
        throw new IllegalArgumentException("Argument \"mFrom\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("mFrom", mFrom);
      this.arguments.put("mQueId", mQueId);
      this.arguments.put("msecnd", msecnd);
      if (isliveAudience == null) {
        throw new IllegalArgumentException("Argument \"isliveAudience\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("isliveAudience", isliveAudience);
    }

    @NonNull
    public JointRandomQuestionViewArgs build() {
      // The constructor copies the map, so build() can be called again after more setter calls
      // without changing earlier results.
      JointRandomQuestionViewArgs result = new JointRandomQuestionViewArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setMFrom(@NonNull String mFrom) {
      if (mFrom == null) {
        throw new IllegalArgumentException("Argument \"mFrom\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("mFrom", mFrom);
      return this;
    }

    @NonNull
    public Builder setMQueId(int mQueId) {
      // Setters overwrite the existing value and return the Builder, so calls can be chained
      // before build().
      this.arguments.put("mQueId", mQueId);
      return this;
    }

    @NonNull
    public Builder setMsecnd(long msecnd) {
      this.arguments.put("msecnd", msecnd);
      return this;
    }

    @NonNull
    public Builder setIsliveAudience(@NonNull String isliveAudience) {
      // The check runs before the put, so a rejected null leaves the previous value in place.
      if (isliveAudience == null) {
        throw new IllegalArgumentException("Argument \"isliveAudience\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("isliveAudience", isliveAudience);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getMFrom() {
      return (String) arguments.get("mFrom");
    }

    @SuppressWarnings("unchecked")
    public int getMQueId() {
      // Unboxes the stored Integer; both Builder constructors guarantee that the key exists.
      return (int) arguments.get("mQueId");
    }

    @SuppressWarnings("unchecked")
    public long getMsecnd() {
      return (long) arguments.get("msecnd");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getIsliveAudience() {
      return (String) arguments.get("isliveAudience");
    }
  }
}
