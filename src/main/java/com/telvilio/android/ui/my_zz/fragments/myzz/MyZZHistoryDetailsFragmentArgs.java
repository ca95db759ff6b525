/*
 * Holds the six navigation arguments of the history-details screen in one map and converts them
 * between that map, a Bundle and a SavedStateHandle. fromBundle and fromSavedStateHandle read the
 * keys in a fixed order and throw IllegalArgumentException on the first key that is missing or,
 * for the four strings, null, so every instance they return holds all six keys. The getters,
 * toBundle, toSavedStateHandle, equals, hashCode and toString all read that same map. Builder
 * keeps its own map, which it fills either from six values or from an existing instance, and build
 * copies that map into a new instance.
 */
package com.telvilio.android.ui.my_zz.fragments.myzz;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

@SuppressWarnings("unchecked")
public class MyZZHistoryDetailsFragmentArgs implements NavArgs {
  /**
   * Maps each argument name to its value: a String for mFrom, isliveAudience, assignusers and
   * zuryUserid, an Integer for mQueId and a Long for msecnd. The getters cast and unbox these
   * entries, so they depend on the creation paths below always storing all six keys.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Used only by the two static factories, which then fill the empty map themselves.
   */
  private MyZZHistoryDetailsFragmentArgs() {
  }

  /**
   * Used by Builder.build. putAll copies the entries, so later setter calls on the builder do not
   * change the instance built here.
   */
  private MyZZHistoryDetailsFragmentArgs(@NonNull HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  /**
   * Every one of the six keys is required and none has a default, so a bundle that lacks any of
   * them cannot produce an instance.
   */
  @NonNull
  public static MyZZHistoryDetailsFragmentArgs fromBundle(@NonNull Bundle bundle) {
    MyZZHistoryDetailsFragmentArgs __result = new MyZZHistoryDetailsFragmentArgs();
    // Sets the class loader the bundle uses when it unparcels its contents, and this happens
    // before any value is read.
    bundle.setClassLoader(MyZZHistoryDetailsFragmentArgs.class.getClassLoader());
    // Each key is checked with containsKey first because getString returns null and getInt or
    // getLong return 0 for an absent key, so absence throws here instead of quietly defaulting.
    // Keys are checked in declaration order, so a bundle missing both mQueId and zuryUserid
    // reports mQueId.
    if (bundle.containsKey("mFrom")) {
      String mFrom;
      mFrom = bundle.getString("mFrom");
      // A key that is present but mapped to null, as after putString("mFrom", null), passes
      // containsKey and is rejected here.
      if (mFrom == null) {
        throw new IllegalArgumentException("Argument \"mFrom\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("mFrom", mFrom);
    } else {
      throw new IllegalArgumentException("Required argument \"mFrom\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("mQueId")) {
      int mQueId;
      // A primitive needs no null check: getInt always returns an int, and for a present key
      // holding a value of another type it returns 0.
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
    if (bundle.containsKey("assignusers")) {
      String assignusers;
      assignusers = bundle.getString("assignusers");
      if (assignusers == null) {
        throw new IllegalArgumentException("Argument \"assignusers\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("assignusers", assignusers);
    } else {
      throw new IllegalArgumentException("Required argument \"assignusers\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("zuryUserid")) {
      String zuryUserid;
      zuryUserid = bundle.getString("zuryUserid");
      if (zuryUserid == null) {
        throw new IllegalArgumentException("Argument \"zuryUserid\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("zuryUserid", zuryUserid);
    } else {
      throw new IllegalArgumentException("Required argument \"zuryUserid\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  /**
   * Uses the same order and the same required-key and non-null rules as fromBundle, but reads from
   * a SavedStateHandle, whose get returns the stored object cast to the type of the assignment
   * target.
   */
  @NonNull
  public static MyZZHistoryDetailsFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    MyZZHistoryDetailsFragmentArgs __result = new MyZZHistoryDetailsFragmentArgs();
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
      // The value from get is cast to Integer and unboxed here. A key present with a null value
      // throws NullPointerException instead of the IllegalArgumentException used for the strings,
      // and a value of another type throws ClassCastException.
      mQueId = savedStateHandle.get("mQueId");
      __result.arguments.put("mQueId", mQueId);
    } else {
      throw new IllegalArgumentException("Required argument \"mQueId\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("msecnd")) {
      long msecnd;
      // Unboxes in the same way to long. An Integer stored under msecnd fails the cast to Long
      // rather than widening.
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
    if (savedStateHandle.contains("assignusers")) {
      String assignusers;
      assignusers = savedStateHandle.get("assignusers");
      if (assignusers == null) {
        throw new IllegalArgumentException("Argument \"assignusers\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("assignusers", assignusers);
    } else {
      throw new IllegalArgumentException("Required argument \"assignusers\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("zuryUserid")) {
      String zuryUserid;
      zuryUserid = savedStateHandle.get("zuryUserid");
      if (zuryUserid == null) {
        throw new IllegalArgumentException("Argument \"zuryUserid\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("zuryUserid", zuryUserid);
    } else {
      throw new IllegalArgumentException("Required argument \"zuryUserid\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getMFrom() {
    // Non-null for every instance the factories or Builder produce, because each string is
    // null-checked before it is stored.
    return (String) arguments.get("mFrom");
  }

  public int getMQueId() {
    // Casting the stored Integer to int unboxes it, so this relies on the key always being
    // present.
    return (int) arguments.get("mQueId");
  }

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
  public String getAssignusers() {
    return (String) arguments.get("assignusers");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getZuryUserid() {
    return (String) arguments.get("zuryUserid");
  }

  /**
   * Writes each entry back with the typed Bundle setter that fromBundle reads with, so
   * fromBundle(args.toBundle()) yields an instance equal to args.
   */
  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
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
    if (arguments.containsKey("assignusers")) {
      String assignusers = (String) arguments.get("assignusers");
      __result.putString("assignusers", assignusers);
    }
    if (arguments.containsKey("zuryUserid")) {
      String zuryUserid = (String) arguments.get("zuryUserid");
      __result.putString("zuryUserid", zuryUserid);
    }
    return __result;
  }

  /**
   * Mirrors toBundle for a SavedStateHandle. Values are stored boxed, and fromSavedStateHandle
   * unboxes them again.
   */
  @NonNull
  @SuppressWarnings("unchecked")
  public SavedStateHandle toSavedStateHandle() {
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
    if (arguments.containsKey("assignusers")) {
      String assignusers = (String) arguments.get("assignusers");
      __result.set("assignusers", assignusers);
    }
    if (arguments.containsKey("zuryUserid")) {
      String zuryUserid = (String) arguments.get("zuryUserid");
      __result.set("zuryUserid", zuryUserid);
    }
    return __result;
  }

  /**
   * Two instances are equal only when they are of the same class and, for each of the six keys,
   * both have the key or both lack it and the values match. Strings are compared with equals, and
   * the int and the long by value.
   */
  @SuppressWarnings("unchecked")
  @Override
  public boolean equals(@Nullable Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    MyZZHistoryDetailsFragmentArgs that = (MyZZHistoryDetailsFragmentArgs) object;
    if (arguments.containsKey("mFrom") != that.arguments.containsKey("mFrom")) {
      return false;
    }
    // This null-safe comparison treats two null strings as equal. The presence check just above
    // ensures that both sides agree on whether the key exists.
    if (getMFrom() != null ? !getMFrom().equals(that.getMFrom()) : that.getMFrom() != null) {
      return false;
    }
    if (arguments.containsKey("mQueId") != that.arguments.containsKey("mQueId")) {
      return false;
    }
    // The primitive values are unboxed by the getters and compared with != rather than equals.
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
    if (arguments.containsKey("assignusers") != that.arguments.containsKey("assignusers")) {
      return false;
    }
    if (getAssignusers() != null ? !getAssignusers().equals(that.getAssignusers()) : that.getAssignusers() != null) {
      return false;
    }
    if (arguments.containsKey("zuryUserid") != that.arguments.containsKey("zuryUserid")) {
      return false;
    }
    if (getZuryUserid() != null ? !getZuryUserid().equals(that.getZuryUserid()) : that.getZuryUserid() != null) {
      return false;
    }
    return true;
  }

  /**
   * Folds the six values in declaration order, starting from 1 and multiplying by 31 at each step,
   * with a null string adding 0. For example, mFrom "a" (hash 97) gives 31*1+97 = 128 after the
   * first step.
   */
  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getMFrom() != null ? getMFrom().hashCode() : 0);
    result = 31 * result + getMQueId();
    // Mixes the high and low 32 bits of the long before narrowing it to int, as Long.hashCode
    // does. For msecnd = 4294967297 (1L<<32 | 1), the shift gives 1, the xor gives 4294967296, and
    // the cast gives 0.
    result = 31 * result + (int) (getMsecnd() ^ (getMsecnd() >>> 32));
    result = 31 * result + (getIsliveAudience() != null ? getIsliveAudience().hashCode() : 0);
    result = 31 * result + (getAssignusers() != null ? getAssignusers().hashCode() : 0);
    result = 31 * result + (getZuryUserid() != null ? getZuryUserid().hashCode() : 0);
    return result;
  }

  /**
   * Lists all six values in declaration order through the getters, so it shows exactly the values
   * that equals and hashCode compare.
   */
  @Override
  public String toString() {
    return "MyZZHistoryDetailsFragmentArgs{"
        + "mFrom=" + getMFrom()
        + ", mQueId=" + getMQueId()
        + ", msecnd=" + getMsecnd()
        + ", isliveAudience=" + getIsliveAudience()
        + ", assignusers=" + getAssignusers()
        + ", zuryUserid=" + getZuryUserid()
        + "}";
  }

  /**
   * Mutable builder with its own map. Each setter replaces one entry and returns the builder for
   * chaining, and build snapshots the map into a new args instance.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Copies the original's entries, so edits here leave the original unchanged. The copied values
     * are immutable Strings and boxed numbers, so the two maps share no state that can change. A
     * null original throws NullPointerException when its map is read.
     */
    public Builder(MyZZHistoryDetailsFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    /**
     * Takes every argument up front, so the builder always holds all six keys. Each string is
     * null-checked and rejected with IllegalArgumentException, as in the factories.
     */
    public Builder(@NonNull String mFrom, int mQueId, long msecnd, @NonNull String isliveAudience,
        @NonNull String assignusers, @NonNull String zuryUserid) {
      if (mFrom == null) {
        throw new IllegalArgumentException("Argument \"mFrom\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("mFrom", mFrom);
      // The int and the long are autoboxed into an Integer and a Long here, which are the types
      // the getters later unbox.
      this.arguments.put("mQueId", mQueId);
      this.arguments.put("msecnd", msecnd);
      if (isliveAudience == null) {
        throw new IllegalArgumentException("Argument \"isliveAudience\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("isliveAudience", isliveAudience);
      if (assignusers == null) {
        throw new IllegalArgumentException("Argument \"assignusers\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("assignusers", assignusers);
      if (zuryUserid == null) {
        throw new IllegalArgumentException("Argument \"zuryUserid\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("zuryUserid", zuryUserid);
    }

    @NonNull
    public MyZZHistoryDetailsFragmentArgs build() {
      // The private constructor copies this map, so one builder can produce several independent
      // instances, for example by calling build, then setMQueId, then build again.
      MyZZHistoryDetailsFragmentArgs result = new MyZZHistoryDetailsFragmentArgs(arguments);
      return result;
    }

    /**
     * Each string setter applies the same null check as the constructor, so a builder never holds
     * a null string.
     */
    @NonNull
    public Builder setMFrom(@NonNull String mFrom) {
      if (mFrom == null) {
        throw new IllegalArgumentException("Argument \"mFrom\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("mFrom", mFrom);
      return this;
    }

    /**
     * The primitive setters make no check: any int or long value, including 0 and negative values,
     * is accepted.
     */
    @NonNull
    public Builder setMQueId(int mQueId) {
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
      if (isliveAudience == null) {
        throw new IllegalArgumentException("Argument \"isliveAudience\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("isliveAudience", isliveAudience);
      return this;
    }

    @NonNull
    public Builder setAssignusers(@NonNull String assignusers) {
      if (assignusers == null) {
        throw new IllegalArgumentException("Argument \"assignusers\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("assignusers", assignusers);
      return this;
    }

    @NonNull
    public Builder setZuryUserid(@NonNull String zuryUserid) {
      if (zuryUserid == null) {
        throw new IllegalArgumentException("Argument \"zuryUserid\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("zuryUserid", zuryUserid);
      return this;
    }

    /**
     * The builder's getters read its own map, so they reflect setter calls made since construction
     * without any need to call build.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public String getMFrom() {
      return (String) arguments.get("mFrom");
    }

    public int getMQueId() {
      return (int) arguments.get("mQueId");
    }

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
    public String getAssignusers() {
      return (String) arguments.get("assignusers");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getZuryUserid() {
      return (String) arguments.get("zuryUserid");
    }
  }
}
