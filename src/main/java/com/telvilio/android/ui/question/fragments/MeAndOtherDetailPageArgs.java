/*
 * Reads, holds and writes the two String arguments, mFrom and queID, of the MeAndOtherDetailPage
 * destination. fromBundle and fromSavedStateHandle require both keys with non-null values and
 * throw IllegalArgumentException otherwise, while Builder checks each value as it is set. Every
 * path stores the pair in a raw HashMap. toBundle and toSavedStateHandle write the same two keys
 * back, so a round trip through either yields an equal object, and equals and hashCode depend only
 * on the two values.
 */
package com.telvilio.android.ui.question.fragments;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class MeAndOtherDetailPageArgs implements NavArgs {
  /**
   * Every reachable instance holds both keys, because each path that creates one either puts both
   * or throws.
   */
  private final HashMap arguments = new HashMap();

  private MeAndOtherDetailPageArgs() {
  }

  /**
   * Copies the given map, so the Builder that supplied it stays independent of the built instance.
   */
  private MeAndOtherDetailPageArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static MeAndOtherDetailPageArgs fromBundle(@NonNull Bundle bundle) {
    MeAndOtherDetailPageArgs __result = new MeAndOtherDetailPageArgs();
    // Sets the loader the Bundle uses to unparcel values, so it has to happen before the first
    // containsKey or get.
    bundle.setClassLoader(MeAndOtherDetailPageArgs.class.getClassLoader());
    // mFrom is checked first; if it is missing or null the method throws without looking at queID.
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
    if (bundle.containsKey("queID")) {
      String queID;
      // getString returns null both for a key mapped to null and for one mapped to a non-String,
      // so both cases end at the null check below.
      queID = bundle.getString("queID");
      if (queID == null) {
        throw new IllegalArgumentException("Argument \"queID\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("queID", queID);
    } else {
      throw new IllegalArgumentException("Required argument \"queID\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static MeAndOtherDetailPageArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    MeAndOtherDetailPageArgs __result = new MeAndOtherDetailPageArgs();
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
    if (savedStateHandle.contains("queID")) {
      String queID;
      // A value stored under queID that is not a String throws ClassCastException here rather than
      // IllegalArgumentException.
      queID = savedStateHandle.get("queID");
      if (queID == null) {
        throw new IllegalArgumentException("Argument \"queID\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("queID", queID);
    } else {
      throw new IllegalArgumentException("Required argument \"queID\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getMFrom() {
    return (String) arguments.get("mFrom");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getQueID() {
    // Never null for a reachable instance, since every creation path rejects a null queID.
    return (String) arguments.get("queID");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Both guards always pass, so the Bundle always carries both Strings and fromBundle accepts
    // it.
    if (arguments.containsKey("mFrom")) {
      String mFrom = (String) arguments.get("mFrom");
      __result.putString("mFrom", mFrom);
    }
    if (arguments.containsKey("queID")) {
      String queID = (String) arguments.get("queID");
      __result.putString("queID", queID);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    // Mirrors fromSavedStateHandle, so passing the result back in gives an equal object.
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("mFrom")) {
      String mFrom = (String) arguments.get("mFrom");
      __result.set("mFrom", mFrom);
    }
    if (arguments.containsKey("queID")) {
      String queID = (String) arguments.get("queID");
      __result.set("queID", queID);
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
    MeAndOtherDetailPageArgs that = (MeAndOtherDetailPageArgs) object;
    // Presence then value for each key; with both keys always set, this comes down to String
    // equality of mFrom and queID.
    if (arguments.containsKey("mFrom") != that.arguments.containsKey("mFrom")) {
      return false;
    }
    if (getMFrom() != null ? !getMFrom().equals(that.getMFrom()) : that.getMFrom() != null) {
      return false;
    }
    if (arguments.containsKey("queID") != that.arguments.containsKey("queID")) {
      return false;
    }
    if (getQueID() != null ? !getQueID().equals(that.getQueID()) : that.getQueID() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // With mFrom "a" (hash 97) and queID "b" (hash 98), the result is 31 * (31 * 1 + 97) + 98 =
    // 4066.
    result = 31 * result + (getMFrom() != null ? getMFrom().hashCode() : 0);
    result = 31 * result + (getQueID() != null ? getQueID().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "MeAndOtherDetailPageArgs{"
        + "mFrom=" + getMFrom()
        + ", queID=" + getQueID()
        + "}";
  }

  /**
   * Mutable staging map; each build() takes a copy, so later setter calls do not affect instances
   * already built.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(@NonNull MeAndOtherDetailPageArgs original) {
      // Copies both entries from an existing instance; Strings are immutable, so edits here cannot
      // reach the original.
      this.arguments.putAll(original.arguments);
    }

    public Builder(@NonNull String mFrom, @NonNull String queID) {
      if (mFrom == null) {
        throw new IllegalArgumentException("Argument \"mFrom\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("mFrom", mFrom);
      // The queID check comes after mFrom is stored, but a throw leaves no Builder that could be
      // used.
      if (queID == null) {
        throw new IllegalArgumentException("Argument \"queID\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("queID", queID);
    }

    @NonNull
    public MeAndOtherDetailPageArgs build() {
      MeAndOtherDetailPageArgs result = new MeAndOtherDetailPageArgs(arguments);
      return result;
    }

    /**
     * Throws on null before the put, so a rejected value keeps the earlier one; returns this for
     * chaining.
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
     * Same contract as setMFrom: a null queID throws and leaves the stored value unchanged.
     */
    @NonNull
    public Builder setQueID(@NonNull String queID) {
      if (queID == null) {
        throw new IllegalArgumentException("Argument \"queID\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("queID", queID);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getMFrom() {
      return (String) arguments.get("mFrom");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getQueID() {
      return (String) arguments.get("queID");
    }
  }
}
