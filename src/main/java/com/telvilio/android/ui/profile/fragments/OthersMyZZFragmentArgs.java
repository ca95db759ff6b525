/*
 * Reads and writes a destination's two required string arguments, userID and userName. fromBundle
 * and fromSavedStateHandle fill a private map and reject a missing key or a null value with
 * IllegalArgumentException. toBundle and toSavedStateHandle copy that map back out under the same
 * keys. The nested Builder starts from an existing instance or from both values, accepts
 * replacements, and copies its map into each new instance it builds. Equality and hashing use both
 * values.
 */
package com.telvilio.android.ui.profile.fragments;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class OthersMyZZFragmentArgs implements NavArgs {
  /**
   * Argument values keyed by the same names used in the Bundle and the SavedStateHandle.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Private so that only the two static readers and the Builder create instances; the readers fill
   * the map themselves.
   */
  private OthersMyZZFragmentArgs() {
  }

  /**
   * putAll copies the entries, so later changes through the Builder do not reach an instance that
   * has already been built.
   */
  private OthersMyZZFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static OthersMyZZFragmentArgs fromBundle(@NonNull Bundle bundle) {
    OthersMyZZFragmentArgs __result = new OthersMyZZFragmentArgs();
    // Sets the class loader before any value is read, so any unparcelling of the bundle uses the
    // loader that loaded this class.
    bundle.setClassLoader(OthersMyZZFragmentArgs.class.getClassLoader());
    // A missing key and a key present with a null value fail with different messages, which helps
    // tell an absent argument from a null one.
    if (bundle.containsKey("userID")) {
      String userID;
      userID = bundle.getString("userID");
      if (userID == null) {
        throw new IllegalArgumentException("Argument \"userID\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("userID", userID);
    } else {
      throw new IllegalArgumentException("Required argument \"userID\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("userName")) {
      String userName;
      userName = bundle.getString("userName");
      if (userName == null) {
        throw new IllegalArgumentException("Argument \"userName\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("userName", userName);
    } else {
      throw new IllegalArgumentException("Required argument \"userName\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static OthersMyZZFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    OthersMyZZFragmentArgs __result = new OthersMyZZFragmentArgs();
    // Applies the same rules to a SavedStateHandle: both keys must exist, and neither value may be
    // null.
    if (savedStateHandle.contains("userID")) {
      String userID;
      userID = savedStateHandle.get("userID");
      if (userID == null) {
        throw new IllegalArgumentException("Argument \"userID\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("userID", userID);
    } else {
      throw new IllegalArgumentException("Required argument \"userID\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("userName")) {
      String userName;
      userName = savedStateHandle.get("userName");
      if (userName == null) {
        throw new IllegalArgumentException("Argument \"userName\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("userName", userName);
    } else {
      throw new IllegalArgumentException("Required argument \"userName\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  /**
   * Never null on instances made by the readers or by the Builder, because each of them rejects
   * null before storing.
   */
  @SuppressWarnings("unchecked")
  @NonNull
  public String getUserID() {
    return (String) arguments.get("userID");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getUserName() {
    return (String) arguments.get("userName");
  }

  /**
   * Produces a Bundle that fromBundle accepts again, so the two calls round-trip the same values.
   */
  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("userID")) {
      String userID = (String) arguments.get("userID");
      __result.putString("userID", userID);
    }
    if (arguments.containsKey("userName")) {
      String userName = (String) arguments.get("userName");
      __result.putString("userName", userName);
    }
    return __result;
  }

  /**
   * Produces a new SavedStateHandle holding both values under their keys; fromSavedStateHandle
   * reads it back unchanged.
   */
  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("userID")) {
      String userID = (String) arguments.get("userID");
      __result.set("userID", userID);
    }
    if (arguments.containsKey("userName")) {
      String userName = (String) arguments.get("userName");
      __result.set("userName", userName);
    }
    return __result;
  }

  /**
   * Two argument sets are equal when both keys are present on the same sides and both strings
   * match null-safely.
   */
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    OthersMyZZFragmentArgs that = (OthersMyZZFragmentArgs) object;
    if (arguments.containsKey("userID") != that.arguments.containsKey("userID")) {
      return false;
    }
    if (getUserID() != null ? !getUserID().equals(that.getUserID()) : that.getUserID() != null) {
      return false;
    }
    if (arguments.containsKey("userName") != that.arguments.containsKey("userName")) {
      return false;
    }
    if (getUserName() != null ? !getUserName().equals(that.getUserName()) : that.getUserName() != null) {
      return false;
    }
    return true;
  }

  /**
   * For example, userID "a" (hash 97) and userName "b" (hash 98) give 31 × 1 + 97 = 128, and then
   * 31 × 128 + 98 = 4066.
   */
  @Override
  public int hashCode() {
    int __result = 1;
    __result = 31 * __result + (getUserID() != null ? getUserID().hashCode() : 0);
    __result = 31 * __result + (getUserName() != null ? getUserName().hashCode() : 0);
    return __result;
  }

  @Override
  public String toString() {
    return "OthersMyZZFragmentArgs{"
        + "userID=" + getUserID()
        + ", userName=" + getUserName()
        + "}";
  }

  /**
   * Mutable builder for the arguments, used to make a changed copy of an existing set or a new set
   * from both values.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Copies the source's entries, so editing this Builder never changes the instance it started
     * from.
     */
    public Builder(@NonNull OthersMyZZFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    /**
     * Both values are required at the start, so build never yields an instance with a missing key.
     */
    public Builder(@NonNull String userID, @NonNull String userName) {
      if (userID == null) {
        throw new IllegalArgumentException("Argument \"userID\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("userID", userID);
      if (userName == null) {
        throw new IllegalArgumentException("Argument \"userName\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("userName", userName);
    }

    @NonNull
    public OthersMyZZFragmentArgs build() {
      OthersMyZZFragmentArgs result = new OthersMyZZFragmentArgs(arguments);
      return result;
    }

    /**
     * Replaces userID and returns this Builder for chaining; a null is rejected as in the
     * constructor.
     */
    @NonNull
    public Builder setUserID(@NonNull String userID) {
      if (userID == null) {
        throw new IllegalArgumentException("Argument \"userID\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("userID", userID);
      return this;
    }

    @NonNull
    public Builder setUserName(@NonNull String userName) {
      if (userName == null) {
        throw new IllegalArgumentException("Argument \"userName\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("userName", userName);
      return this;
    }

    /**
     * Shows the Builder's current value, including any change made by a setter since construction.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public String getUserID() {
      return (String) arguments.get("userID");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getUserName() {
      return (String) arguments.get("userName");
    }
  }
}
