/*
 * Holds the eight navigation arguments of one destination in a single raw HashMap keyed by
 * argument name: four non-null strings and four ints. Instances come only from fromBundle,
 * fromSavedStateHandle or Builder.build, and each of those paths either fills all eight keys or
 * throws IllegalArgumentException, so the getters never meet a missing key. toBundle and
 * toSavedStateHandle write the map back out under the same keys, and equals, hashCode and toString
 * read it through the getters.
 */
package com.telvilio.android.ui.zury;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class ZuryAssignedFragmentArgs implements NavArgs {
  /**
   * Maps each argument name to a String or a boxed Integer; because the map is raw, members
   * suppress unchecked warnings and cast on every read.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Empty instance used only by the two factory methods, which then fill the map key by key before
   * returning it.
   */
  @SuppressWarnings("unchecked")
  private ZuryAssignedFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private ZuryAssignedFragmentArgs(HashMap argumentsMap) {
    // Copies the entries instead of keeping the caller's map, so later Builder setter calls cannot
    // change an instance that was already built.
    this.arguments.putAll(argumentsMap);
  }

  /**
   * Reads every argument in a fixed order, from through maxtime, and throws
   * IllegalArgumentException at the first key that is absent or, for a string, null; no partly
   * filled result is ever returned.
   */
  @NonNull
  @SuppressWarnings("unchecked")
  public static ZuryAssignedFragmentArgs fromBundle(@NonNull Bundle bundle) {
    ZuryAssignedFragmentArgs __result = new ZuryAssignedFragmentArgs();
    // Sets the loader before the first read so the Bundle unparcels its contents with the loader
    // that loaded this class.
    bundle.setClassLoader(ZuryAssignedFragmentArgs.class.getClassLoader());
    // containsKey is true even when the stored value is null, so the null check below is separate
    // from the missing-key check.
    if (bundle.containsKey("from")) {
      String from;
      // getString yields null both for a stored null and for a value of another type, and either
      // case ends in the non-null error below.
      from = bundle.getString("from");
      if (from == null) {
        throw new IllegalArgumentException("Argument \"from\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("from", from);
    } else {
      throw new IllegalArgumentException("Required argument \"from\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("id")) {
      String id;
      id = bundle.getString("id");
      if (id == null) {
        throw new IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("id", id);
    } else {
      throw new IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("reselectuserids")) {
      String reselectuserids;
      reselectuserids = bundle.getString("reselectuserids");
      if (reselectuserids == null) {
        throw new IllegalArgumentException("Argument \"reselectuserids\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("reselectuserids", reselectuserids);
    } else {
      throw new IllegalArgumentException("Required argument \"reselectuserids\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("assignedUsersCount")) {
      int assignedUsersCount;
      // getInt returns 0 when the key holds null or a non-int value, so an int argument is never
      // rejected once its key exists, only read as 0.
      assignedUsersCount = bundle.getInt("assignedUsersCount");
      __result.arguments.put("assignedUsersCount", assignedUsersCount);
    } else {
      throw new IllegalArgumentException("Required argument \"assignedUsersCount\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("userRejectedQues")) {
      int userRejectedQues;
      userRejectedQues = bundle.getInt("userRejectedQues");
      __result.arguments.put("userRejectedQues", userRejectedQues);
    } else {
      throw new IllegalArgumentException("Required argument \"userRejectedQues\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("assignedzuryUserid")) {
      String assignedzuryUserid;
      assignedzuryUserid = bundle.getString("assignedzuryUserid");
      if (assignedzuryUserid == null) {
        throw new IllegalArgumentException("Argument \"assignedzuryUserid\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("assignedzuryUserid", assignedzuryUserid);
    } else {
      throw new IllegalArgumentException("Required argument \"assignedzuryUserid\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("inviteusers")) {
      int inviteusers;
      inviteusers = bundle.getInt("inviteusers");
      __result.arguments.put("inviteusers", inviteusers);
    } else {
      throw new IllegalArgumentException("Required argument \"inviteusers\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("maxtime")) {
      int maxtime;
      maxtime = bundle.getInt("maxtime");
      __result.arguments.put("maxtime", maxtime);
    } else {
      throw new IllegalArgumentException("Required argument \"maxtime\" is missing and does not have an android:defaultValue");
    }
    // Reached only after all eight keys have passed their checks.
    return __result;
  }

  /**
   * Same order and checks as fromBundle, but read from a SavedStateHandle and without the
   * class-loader step.
   */
  @NonNull
  @SuppressWarnings("unchecked")
  public static ZuryAssignedFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    ZuryAssignedFragmentArgs __result = new ZuryAssignedFragmentArgs();
    if (savedStateHandle.contains("from")) {
      String from;
      // The generic get is cast to String on assignment, so a value of another type fails with
      // ClassCastException rather than the non-null message.
      from = savedStateHandle.get("from");
      if (from == null) {
        throw new IllegalArgumentException("Argument \"from\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("from", from);
    } else {
      throw new IllegalArgumentException("Required argument \"from\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("id")) {
      String id;
      id = savedStateHandle.get("id");
      if (id == null) {
        throw new IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("id", id);
    } else {
      throw new IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("reselectuserids")) {
      String reselectuserids;
      reselectuserids = savedStateHandle.get("reselectuserids");
      if (reselectuserids == null) {
        throw new IllegalArgumentException("Argument \"reselectuserids\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("reselectuserids", reselectuserids);
    } else {
      throw new IllegalArgumentException("Required argument \"reselectuserids\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("assignedUsersCount")) {
      int assignedUsersCount;
      // The generic value is unboxed on assignment: a stored null throws NullPointerException and
      // a non-Integer throws ClassCastException, not IllegalArgumentException.
      assignedUsersCount = savedStateHandle.get("assignedUsersCount");
      __result.arguments.put("assignedUsersCount", assignedUsersCount);
    } else {
      throw new IllegalArgumentException("Required argument \"assignedUsersCount\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("userRejectedQues")) {
      int userRejectedQues;
      userRejectedQues = savedStateHandle.get("userRejectedQues");
      __result.arguments.put("userRejectedQues", userRejectedQues);
    } else {
      throw new IllegalArgumentException("Required argument \"userRejectedQues\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("assignedzuryUserid")) {
      String assignedzuryUserid;
      assignedzuryUserid = savedStateHandle.get("assignedzuryUserid");
      if (assignedzuryUserid == null) {
        throw new IllegalArgumentException("Argument \"assignedzuryUserid\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("assignedzuryUserid", assignedzuryUserid);
    } else {
      throw new IllegalArgumentException("Required argument \"assignedzuryUserid\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("inviteusers")) {
      int inviteusers;
      inviteusers = savedStateHandle.get("inviteusers");
      __result.arguments.put("inviteusers", inviteusers);
    } else {
      throw new IllegalArgumentException("Required argument \"inviteusers\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("maxtime")) {
      int maxtime;
      maxtime = savedStateHandle.get("maxtime");
      __result.arguments.put("maxtime", maxtime);
    } else {
      throw new IllegalArgumentException("Required argument \"maxtime\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  /**
   * Plain map lookup; the non-null annotation holds because every construction path rejects null
   * strings.
   */
  @SuppressWarnings("unchecked")
  @NonNull
  public String getFrom() {
    return (String) arguments.get("from");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getId() {
    return (String) arguments.get("id");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getReselectuserids() {
    return (String) arguments.get("reselectuserids");
  }

  /**
   * Unboxes the stored Integer; a missing key would throw NullPointerException, which the
   * construction paths rule out.
   */
  @SuppressWarnings("unchecked")
  public int getAssignedUsersCount() {
    return (int) arguments.get("assignedUsersCount");
  }

  @SuppressWarnings("unchecked")
  public int getUserRejectedQues() {
    return (int) arguments.get("userRejectedQues");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getAssignedzuryUserid() {
    return (String) arguments.get("assignedzuryUserid");
  }

  @SuppressWarnings("unchecked")
  public int getInviteusers() {
    return (int) arguments.get("inviteusers");
  }

  @SuppressWarnings("unchecked")
  public int getMaxtime() {
    return (int) arguments.get("maxtime");
  }

  /**
   * Writes each argument into a new Bundle under the key fromBundle reads, so fromBundle applied
   * to the result yields an equal instance.
   */
  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // These presence checks always pass for instances made through this class, since all eight
    // keys are set by every path.
    if (arguments.containsKey("from")) {
      String from = (String) arguments.get("from");
      __result.putString("from", from);
    }
    if (arguments.containsKey("id")) {
      String id = (String) arguments.get("id");
      __result.putString("id", id);
    }
    if (arguments.containsKey("reselectuserids")) {
      String reselectuserids = (String) arguments.get("reselectuserids");
      __result.putString("reselectuserids", reselectuserids);
    }
    if (arguments.containsKey("assignedUsersCount")) {
      // The cast unboxes the stored Integer for putInt.
      int assignedUsersCount = (int) arguments.get("assignedUsersCount");
      __result.putInt("assignedUsersCount", assignedUsersCount);
    }
    if (arguments.containsKey("userRejectedQues")) {
      int userRejectedQues = (int) arguments.get("userRejectedQues");
      __result.putInt("userRejectedQues", userRejectedQues);
    }
    if (arguments.containsKey("assignedzuryUserid")) {
      String assignedzuryUserid = (String) arguments.get("assignedzuryUserid");
      __result.putString("assignedzuryUserid", assignedzuryUserid);
    }
    if (arguments.containsKey("inviteusers")) {
      int inviteusers = (int) arguments.get("inviteusers");
      __result.putInt("inviteusers", inviteusers);
    }
    if (arguments.containsKey("maxtime")) {
      int maxtime = (int) arguments.get("maxtime");
      __result.putInt("maxtime", maxtime);
    }
    return __result;
  }

  /**
   * Mirrors toBundle into a fresh SavedStateHandle, with ints stored boxed through set, so
   * fromSavedStateHandle can read the result back into an equal instance.
   */
  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("from")) {
      String from = (String) arguments.get("from");
      __result.set("from", from);
    }
    if (arguments.containsKey("id")) {
      String id = (String) arguments.get("id");
      __result.set("id", id);
    }
    if (arguments.containsKey("reselectuserids")) {
      String reselectuserids = (String) arguments.get("reselectuserids");
      __result.set("reselectuserids", reselectuserids);
    }
    if (arguments.containsKey("assignedUsersCount")) {
      int assignedUsersCount = (int) arguments.get("assignedUsersCount");
      __result.set("assignedUsersCount", assignedUsersCount);
    }
    if (arguments.containsKey("userRejectedQues")) {
      int userRejectedQues = (int) arguments.get("userRejectedQues");
      __result.set("userRejectedQues", userRejectedQues);
    }
    if (arguments.containsKey("assignedzuryUserid")) {
      String assignedzuryUserid = (String) arguments.get("assignedzuryUserid");
      __result.set("assignedzuryUserid", assignedzuryUserid);
    }
    if (arguments.containsKey("inviteusers")) {
      int inviteusers = (int) arguments.get("inviteusers");
      __result.set("inviteusers", inviteusers);
    }
    if (arguments.containsKey("maxtime")) {
      int maxtime = (int) arguments.get("maxtime");
      __result.set("maxtime", maxtime);
    }
    return __result;
  }

  /**
   * Requires the exact same class, then for each argument in declaration order compares key
   * presence and value; strings use equals with a null guard and ints compare unboxed.
   */
  @Override
  @SuppressWarnings("unchecked")
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    // getClass rather than instanceof, so only objects of exactly this class can compare equal.
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ZuryAssignedFragmentArgs that = (ZuryAssignedFragmentArgs) object;
    // A key held by one side but not the other makes the two unequal before any value is read.
    if (arguments.containsKey("from") != that.arguments.containsKey("from")) {
      return false;
    }
    if (getFrom() != null ? !getFrom().equals(that.getFrom()) : that.getFrom() != null) {
      return false;
    }
    if (arguments.containsKey("id") != that.arguments.containsKey("id")) {
      return false;
    }
    if (getId() != null ? !getId().equals(that.getId()) : that.getId() != null) {
      return false;
    }
    if (arguments.containsKey("reselectuserids") != that.arguments.containsKey("reselectuserids")) {
      return false;
    }
    if (getReselectuserids() != null ? !getReselectuserids().equals(that.getReselectuserids()) : that.getReselectuserids() != null) {
      return false;
    }
    if (arguments.containsKey("assignedUsersCount") != that.arguments.containsKey("assignedUsersCount")) {
      return false;
    }
    // The getters unbox, so this compares numbers, not Integer identity.
    if (getAssignedUsersCount() != that.getAssignedUsersCount()) {
      return false;
    }
    if (arguments.containsKey("userRejectedQues") != that.arguments.containsKey("userRejectedQues")) {
      return false;
    }
    if (getUserRejectedQues() != that.getUserRejectedQues()) {
      return false;
    }
    if (arguments.containsKey("assignedzuryUserid") != that.arguments.containsKey("assignedzuryUserid")) {
      return false;
    }
    if (getAssignedzuryUserid() != null ? !getAssignedzuryUserid().equals(that.getAssignedzuryUserid()) : that.getAssignedzuryUserid() != null) {
      return false;
    }
    if (arguments.containsKey("inviteusers") != that.arguments.containsKey("inviteusers")) {
      return false;
    }
    if (getInviteusers() != that.getInviteusers()) {
      return false;
    }
    if (arguments.containsKey("maxtime") != that.arguments.containsKey("maxtime")) {
      return false;
    }
    if (getMaxtime() != that.getMaxtime()) {
      return false;
    }
    return true;
  }

  /**
   * Mixes the same eight values that equals compares, in the same order, with the usual 31
   * multiplier, so equal instances hash alike; int overflow simply wraps. For example, from equal
   * to "a" (hash 97) leaves result at 31 * 1 + 97 = 128 before id is mixed in.
   */
  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getFrom() != null ? getFrom().hashCode() : 0);
    result = 31 * result + (getId() != null ? getId().hashCode() : 0);
    result = 31 * result + (getReselectuserids() != null ? getReselectuserids().hashCode() : 0);
    // Each int argument is added directly as its own hash.
    result = 31 * result + getAssignedUsersCount();
    result = 31 * result + getUserRejectedQues();
    result = 31 * result + (getAssignedzuryUserid() != null ? getAssignedzuryUserid().hashCode() : 0);
    result = 31 * result + getInviteusers();
    result = 31 * result + getMaxtime();
    return result;
  }

  /**
   * Lists every argument through the getters; strings print unquoted.
   */
  @Override
  public String toString() {
    return "ZuryAssignedFragmentArgs{"
        + "from=" + getFrom()
        + ", id=" + getId()
        + ", reselectuserids=" + getReselectuserids()
        + ", assignedUsersCount=" + getAssignedUsersCount()
        + ", userRejectedQues=" + getUserRejectedQues()
        + ", assignedzuryUserid=" + getAssignedzuryUserid()
        + ", inviteusers=" + getInviteusers()
        + ", maxtime=" + getMaxtime()
        + "}";
  }

  /**
   * Mutable companion that collects the eight arguments in its own map; build copies that map, so
   * one builder can produce several instances that differ only by setter calls made between
   * builds.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(ZuryAssignedFragmentArgs original) {
      // Starts from an existing instance's entries; Strings and Integers are immutable, so this
      // shallow copy cannot leak changes back into the original.
      this.arguments.putAll(original.arguments);
    }

    /**
     * Takes every argument up front and checks the strings for null in parameter order; the first
     * null aborts construction with IllegalArgumentException.
     */
    @SuppressWarnings("unchecked")
    public Builder(@NonNull String from, @NonNull String id, @NonNull String reselectuserids,
        int assignedUsersCount, int userRejectedQues, @NonNull String assignedzuryUserid,
        int inviteusers, int maxtime) {
      // These checks catch callers that ignore @NonNull, since the annotation is not enforced at
      // run time.
      if (from == null) {
        throw new IllegalArgumentException("Argument \"from\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("from", from);
      if (id == null) {
        throw new IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("id", id);
      if (reselectuserids == null) {
        throw new IllegalArgumentException("Argument \"reselectuserids\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("reselectuserids", reselectuserids);
      // Ints are boxed into the map with no range check, so zero and negative values are accepted.
      this.arguments.put("assignedUsersCount", assignedUsersCount);
      this.arguments.put("userRejectedQues", userRejectedQues);
      if (assignedzuryUserid == null) {
        throw new IllegalArgumentException("Argument \"assignedzuryUserid\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("assignedzuryUserid", assignedzuryUserid);
      this.arguments.put("inviteusers", inviteusers);
      this.arguments.put("maxtime", maxtime);
    }

    @NonNull
    public ZuryAssignedFragmentArgs build() {
      // The private constructor copies this map, so the builder stays independent of the instance
      // it returns.
      ZuryAssignedFragmentArgs result = new ZuryAssignedFragmentArgs(arguments);
      return result;
    }

    /**
     * Replaces from after the same null check the constructor uses, and returns this so calls can
     * be chained.
     */
    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setFrom(@NonNull String from) {
      if (from == null) {
        throw new IllegalArgumentException("Argument \"from\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("from", from);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setId(@NonNull String id) {
      if (id == null) {
        throw new IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("id", id);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setReselectuserids(@NonNull String reselectuserids) {
      if (reselectuserids == null) {
        throw new IllegalArgumentException("Argument \"reselectuserids\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("reselectuserids", reselectuserids);
      return this;
    }

    /**
     * Any int is accepted and overwrites the earlier value.
     */
    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setAssignedUsersCount(int assignedUsersCount) {
      this.arguments.put("assignedUsersCount", assignedUsersCount);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setUserRejectedQues(int userRejectedQues) {
      this.arguments.put("userRejectedQues", userRejectedQues);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setAssignedzuryUserid(@NonNull String assignedzuryUserid) {
      if (assignedzuryUserid == null) {
        throw new IllegalArgumentException("Argument \"assignedzuryUserid\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("assignedzuryUserid", assignedzuryUserid);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setInviteusers(int inviteusers) {
      this.arguments.put("inviteusers", inviteusers);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setMaxtime(int maxtime) {
      this.arguments.put("maxtime", maxtime);
      return this;
    }

    /**
     * Reads the values collected so far; either constructor sets all eight keys, so the int
     * getters cannot hit a missing key.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public String getFrom() {
      return (String) arguments.get("from");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getId() {
      return (String) arguments.get("id");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getReselectuserids() {
      return (String) arguments.get("reselectuserids");
    }

    @SuppressWarnings("unchecked")
    public int getAssignedUsersCount() {
      return (int) arguments.get("assignedUsersCount");
    }

    @SuppressWarnings("unchecked")
    public int getUserRejectedQues() {
      return (int) arguments.get("userRejectedQues");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getAssignedzuryUserid() {
      return (String) arguments.get("assignedzuryUserid");
    }

    @SuppressWarnings("unchecked")
    public int getInviteusers() {
      return (int) arguments.get("inviteusers");
    }

    @SuppressWarnings("unchecked")
    public int getMaxtime() {
      return (int) arguments.get("maxtime");
    }
  }
}
