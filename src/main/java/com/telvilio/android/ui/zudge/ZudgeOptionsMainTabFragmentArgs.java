/*
 * Holds the eight required navigation arguments of ZudgeOptionsMainTabFragment in one untyped
 * HashMap keyed by argument name. fromBundle and fromSavedStateHandle read the keys in a fixed
 * order and throw IllegalArgumentException at the first missing key or null string, so every
 * instance they return holds all eight. toBundle and toSavedStateHandle write the same keys back.
 * equals, hashCode and toString all read through the typed getters. Builder fills its own map from
 * an existing instance or from all eight values, and build hands that map to a private constructor
 * that copies it.
 */
package com.telvilio.android.ui.zudge;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

/**
 * No setters exist on this class and its map is written only while an instance is being built, so
 * an instance does not change once returned; use Builder to derive a modified copy.
 */
public class ZudgeOptionsMainTabFragmentArgs implements NavArgs {
  /**
   * Raw map keyed by the same names used in Bundle and SavedStateHandle; strings are stored as
   * String and numbers as boxed Integer, which the getters cast back.
   */
  private final HashMap arguments = new HashMap();

  private ZudgeOptionsMainTabFragmentArgs() {
  }

  /**
   * Copies the entries instead of keeping the caller's map, so later setter calls on the Builder
   * that supplied it do not reach this instance.
   */
  private ZudgeOptionsMainTabFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  /**
   * Checks keys in declaration order and stops at the first problem, throwing
   * IllegalArgumentException that names the key; for example, a bundle holding every key except
   * islive fails only after the other seven have been read.
   */
  @SuppressWarnings("unchecked")
  public static ZudgeOptionsMainTabFragmentArgs fromBundle(Bundle bundle) {
    ZudgeOptionsMainTabFragmentArgs __result = new ZudgeOptionsMainTabFragmentArgs();
    // Sets the class loader before any read so that unparcelling of the bundle's contents uses
    // this app's loader rather than the framework default.
    bundle.setClassLoader(ZudgeOptionsMainTabFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("from")) {
      String from;
      from = bundle.getString("from");
      // Bundle.getString yields null both for a key explicitly mapped to null and for a value that
      // is not a String, so either case ends up in this exception.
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
      // getInt returns 0 when the stored value is not an int, so a mistyped entry passes the
      // containsKey check and silently becomes 0; primitives need no null check.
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
    if (bundle.containsKey("islive")) {
      int islive;
      islive = bundle.getInt("islive");
      __result.arguments.put("islive", islive);
    } else {
      throw new IllegalArgumentException("Required argument \"islive\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  /**
   * Same key order and failure rules as fromBundle, but values come from SavedStateHandle.get, and
   * no class loader step is involved.
   */
  @SuppressWarnings("unchecked")
  public static ZudgeOptionsMainTabFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
    ZudgeOptionsMainTabFragmentArgs __result = new ZudgeOptionsMainTabFragmentArgs();
    if (savedStateHandle.contains("from")) {
      String from;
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
      // Assigning the result of get to an int unboxes it: a null stored here throws
      // NullPointerException and a non-Integer value throws ClassCastException, not the
      // IllegalArgumentException used for missing keys.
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
    if (savedStateHandle.contains("islive")) {
      int islive;
      islive = savedStateHandle.get("islive");
      __result.arguments.put("islive", islive);
    } else {
      throw new IllegalArgumentException("Required argument \"islive\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  /**
   * Looks the key up on every call; it can only return null if the key were absent, which no
   * construction path shown here allows.
   */
  @SuppressWarnings("unchecked")
  public String getFrom() {
    return (String) arguments.get("from");
  }

  @SuppressWarnings("unchecked")
  public String getId() {
    return (String) arguments.get("id");
  }

  @SuppressWarnings("unchecked")
  public String getReselectuserids() {
    return (String) arguments.get("reselectuserids");
  }

  /**
   * The cast unboxes the stored Integer, so an absent key would throw NullPointerException rather
   * than return 0.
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
  public String getAssignedzuryUserid() {
    return (String) arguments.get("assignedzuryUserid");
  }

  @SuppressWarnings("unchecked")
  public int getInviteusers() {
    return (int) arguments.get("inviteusers");
  }

  @SuppressWarnings("unchecked")
  public int getIslive() {
    return (int) arguments.get("islive");
  }

  /**
   * Writes each present key back under the same name with putString or putInt, producing a bundle
   * that fromBundle accepts; because every instance carries all eight keys, each guard passes in
   * practice.
   */
  @SuppressWarnings({"unchecked","ResultOfMethodCallIgnored"})
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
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
    if (arguments.containsKey("islive")) {
      int islive = (int) arguments.get("islive");
      __result.putInt("islive", islive);
    }
    return __result;
  }

  /**
   * Mirrors toBundle into a new SavedStateHandle, so fromSavedStateHandle can read the result back
   * into an equal instance.
   */
  @SuppressWarnings({"unchecked","ResultOfMethodCallIgnored"})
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
    if (arguments.containsKey("islive")) {
      int islive = (int) arguments.get("islive");
      __result.set("islive", islive);
    }
    return __result;
  }

  /**
   * Compares key presence and then value for each argument in declaration order, returning false
   * at the first difference; the getClass test means a subclass instance never equals this class.
   */
  @SuppressWarnings("unchecked")
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ZudgeOptionsMainTabFragmentArgs that = (ZudgeOptionsMainTabFragmentArgs) object;
    if (arguments.containsKey("from") != that.arguments.containsKey("from")) {
      return false;
    }
    // Null-safe string comparison: if this side is null the other must be null too, otherwise
    // String.equals decides.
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
    // Int arguments are compared after unboxing, so equal numbers match even when held in distinct
    // Integer objects.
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
    if (arguments.containsKey("islive") != that.arguments.containsKey("islive")) {
      return false;
    }
    if (getIslive() != that.getIslive()) {
      return false;
    }
    return true;
  }

  /**
   * Folds the arguments in the same order as equals using a 31 multiplier, with strings
   * contributing their hash or 0 and ints added as they are. Two instances that differ only in
   * islive, 0 versus 1, get hashes exactly one apart because islive is the last term.
   */
  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getFrom() != null ? getFrom().hashCode() : 0);
    result = 31 * result + (getId() != null ? getId().hashCode() : 0);
    result = 31 * result + (getReselectuserids() != null ? getReselectuserids().hashCode() : 0);
    result = 31 * result + getAssignedUsersCount();
    result = 31 * result + getUserRejectedQues();
    result = 31 * result + (getAssignedzuryUserid() != null ? getAssignedzuryUserid().hashCode() : 0);
    result = 31 * result + getInviteusers();
    result = 31 * result + getIslive();
    return result;
  }

  /**
   * Strings print without quotes, so an empty id and a missing one are hard to tell apart in logs.
   */
  @Override
  public String toString() {
    return "ZudgeOptionsMainTabFragmentArgs{"
        + "from=" + getFrom()
        + ", id=" + getId()
        + ", reselectuserids=" + getReselectuserids()
        + ", assignedUsersCount=" + getAssignedUsersCount()
        + ", userRejectedQues=" + getUserRejectedQues()
        + ", assignedzuryUserid=" + getAssignedzuryUserid()
        + ", inviteusers=" + getInviteusers()
        + ", islive=" + getIslive()
        + "}";
  }

  /**
   * Keeps its own map; either constructor leaves all eight keys set, setters overwrite one entry
   * each, and build may be called repeatedly because each result copies the map.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Starts from a copy of the existing instance's entries, so setters called here never modify
     * original.
     */
    @SuppressWarnings("unchecked")
    public Builder(ZudgeOptionsMainTabFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    /**
     * Stores values in parameter order and checks each string just before storing it, so the first
     * null string throws IllegalArgumentException and no builder is returned; the ints need no
     * check.
     */
    @SuppressWarnings("unchecked")
    public Builder(String from, String id, String reselectuserids, int assignedUsersCount,
        int userRejectedQues, String assignedzuryUserid, int inviteusers, int islive) {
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
      this.arguments.put("assignedUsersCount", assignedUsersCount);
      this.arguments.put("userRejectedQues", userRejectedQues);
      if (assignedzuryUserid == null) {
        throw new IllegalArgumentException("Argument \"assignedzuryUserid\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("assignedzuryUserid", assignedzuryUserid);
      this.arguments.put("inviteusers", inviteusers);
      this.arguments.put("islive", islive);
    }

    /**
     * Every call produces an independent instance, so changing the builder afterwards leaves
     * results that were already built untouched.
     */
    @NonNull
    public ZudgeOptionsMainTabFragmentArgs build() {
      ZudgeOptionsMainTabFragmentArgs result = new ZudgeOptionsMainTabFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setFrom(@NonNull String from) {
      if (from == null) {
        throw new IllegalArgumentException("Argument \"from\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("from", from);
      return this;
    }

    @NonNull
    public Builder setId(@NonNull String id) {
      if (id == null) {
        throw new IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("id", id);
      return this;
    }

    @NonNull
    public Builder setReselectuserids(@NonNull String reselectuserids) {
      if (reselectuserids == null) {
        throw new IllegalArgumentException("Argument \"reselectuserids\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("reselectuserids", reselectuserids);
      return this;
    }

    /**
     * Int setters accept any value, including zero and negatives; no range is enforced.
     */
    @NonNull
    public Builder setAssignedUsersCount(int assignedUsersCount) {
      this.arguments.put("assignedUsersCount", assignedUsersCount);
      return this;
    }

    @NonNull
    public Builder setUserRejectedQues(int userRejectedQues) {
      this.arguments.put("userRejectedQues", userRejectedQues);
      return this;
    }

    @NonNull
    public Builder setAssignedzuryUserid(@NonNull String assignedzuryUserid) {
      if (assignedzuryUserid == null) {
        throw new IllegalArgumentException("Argument \"assignedzuryUserid\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("assignedzuryUserid", assignedzuryUserid);
      return this;
    }

    @NonNull
    public Builder setInviteusers(int inviteusers) {
      this.arguments.put("inviteusers", inviteusers);
      return this;
    }

    @NonNull
    public Builder setIslive(int islive) {
      this.arguments.put("islive", islive);
      return this;
    }

    /**
     * Reads the builder's current map, so the value reflects the latest setter call before build.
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
     * Unboxing cast; both constructors set this key, so no missing entry can reach it.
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
    public int getIslive() {
      return (int) arguments.get("islive");
    }
  }
}
