/*
 * Moves the reset-password screen's two string arguments between navigation's Bundle or
 * SavedStateHandle and typed getters, under the keys "userID" and "otp". The from methods validate
 * each value and copy it into a private map, and the to methods write the same keys back out, so a
 * round trip gives an equal object. Builder edits its own copy of the map, and build() snapshots
 * that copy into a new instance.
 */
package com.telvilio.android.ui.onboarding.fragment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

/**
 * Arguments of the reset password screen: userID and the verified otp, both required and non-null.
 */
public class ResetPasswordFragmentArgs implements NavArgs {
  /**
   * Every path that creates an instance fills both keys or throws, so getUserID and getOtp each
   * find a value.
   */
  @NonNull
  private final HashMap arguments = new HashMap();

  private ResetPasswordFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private ResetPasswordFragmentArgs(@NonNull HashMap argumentsMap) {
    // Copies the map, so later Builder setter calls do not reach this instance.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static ResetPasswordFragmentArgs fromBundle(@NonNull Bundle bundle) {
    ResetPasswordFragmentArgs __result = new ResetPasswordFragmentArgs();
    // Set before any read, so values unparcel with this app's class loader.
    bundle.setClassLoader(ResetPasswordFragmentArgs.class.getClassLoader());
    // userID is checked first, so a Bundle missing both keys reports userID. A key holding a
    // non-String value reads as null from getString and fails the null check.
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
    if (bundle.containsKey("otp")) {
      String otp;
      otp = bundle.getString("otp");
      if (otp == null) {
        throw new IllegalArgumentException("Argument \"otp\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("otp", otp);
    } else {
      throw new IllegalArgumentException("Required argument \"otp\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static ResetPasswordFragmentArgs fromSavedStateHandle(@NonNull SavedStateHandle savedStateHandle) {
    ResetPasswordFragmentArgs __result = new ResetPasswordFragmentArgs();
    if (savedStateHandle.contains("userID")) {
      String userID;
      // The assignment casts to String, so a non-String value throws ClassCastException rather
      // than the argument error.
      userID = savedStateHandle.get("userID");
      if (userID == null) {
        throw new IllegalArgumentException("Argument \"userID\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("userID", userID);
    } else {
      throw new IllegalArgumentException("Required argument \"userID\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("otp")) {
      String otp;
      otp = savedStateHandle.get("otp");
      if (otp == null) {
        throw new IllegalArgumentException("Argument \"otp\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("otp", otp);
    } else {
      throw new IllegalArgumentException("Required argument \"otp\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getUserID() {
    return (String) arguments.get("userID");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getOtp() {
    return (String) arguments.get("otp");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    // Writes a new Bundle on each call. Both keys are present, so fromBundle accepts the output.
    Bundle __result = new Bundle();
    if (arguments.containsKey("userID")) {
      String userID = (String) arguments.get("userID");
      __result.putString("userID", userID);
    }
    if (arguments.containsKey("otp")) {
      String otp = (String) arguments.get("otp");
      __result.putString("otp", otp);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    // Mirrors toBundle into a fresh SavedStateHandle that fromSavedStateHandle reads back.
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("userID")) {
      String userID = (String) arguments.get("userID");
      __result.set("userID", userID);
    }
    if (arguments.containsKey("otp")) {
      String otp = (String) arguments.get("otp");
      __result.set("otp", otp);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ResetPasswordFragmentArgs that = (ResetPasswordFragmentArgs) object;
    // Presence is checked separately from value because get() also gives null for an absent key.
    if (arguments.containsKey("userID") != that.arguments.containsKey("userID")) {
      return false;
    }
    if (getUserID() != null ? !getUserID().equals(that.getUserID()) : that.getUserID() != null) {
      return false;
    }
    if (arguments.containsKey("otp") != that.arguments.containsKey("otp")) {
      return false;
    }
    if (getOtp() != null ? !getOtp().equals(that.getOtp()) : that.getOtp() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // A two-field base-31 fold with int wrap-around. For example, userID "a" (97) and otp "b" (98)
    // give 31*(31 + 97) + 98 = 4066.
    int result = 1;
    result = 31 * result + (getUserID() != null ? getUserID().hashCode() : 0);
    result = 31 * result + (getOtp() != null ? getOtp().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ResetPasswordFragmentArgs{"
        + "userID=" + getUserID()
        + ", otp=" + getOtp()
        + "}";
  }

  public static final class Builder {
    @NonNull
    private final HashMap arguments = new HashMap();

    /**
     * Copies the original's map, so the original stays unchanged whatever setters run here.
     */
    public Builder(@NonNull ResetPasswordFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull String userID, @NonNull String otp) {
      // Validation runs in parameter order, so when both values are null the message names userID.
      if (userID == null) {
        throw new IllegalArgumentException("Argument \"userID\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("userID", userID);
      if (otp == null) {
        throw new IllegalArgumentException("Argument \"otp\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("otp", otp);
    }

    @NonNull
    public ResetPasswordFragmentArgs build() {
      // Snapshots the current values; further setter calls affect only later builds.
      ResetPasswordFragmentArgs result = new ResetPasswordFragmentArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setUserID(@NonNull String userID) {
      if (userID == null) {
        throw new IllegalArgumentException("Argument \"userID\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("userID", userID);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setOtp(@NonNull String otp) {
      if (otp == null) {
        throw new IllegalArgumentException("Argument \"otp\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("otp", otp);
      return this;
    }

    /**
     * Returns the value as last set on this builder.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public String getUserID() {
      return (String) arguments.get("userID");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getOtp() {
      return (String) arguments.get("otp");
    }
  }
}
