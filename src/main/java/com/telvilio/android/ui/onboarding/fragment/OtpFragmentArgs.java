/*
 * Carries the three string arguments of the OTP screen between navigation's Bundle or
 * SavedStateHandle form and typed getters. fromBundle and fromSavedStateHandle validate each value
 * and copy it into a private map. The getters read values back from that map, and toBundle and
 * toSavedStateHandle write them out under the same keys, so a round trip yields an equal object.
 * Builder keeps its own map, copied in from an instance and out again on build(), so edits on a
 * builder never touch an existing instance.
 */
package com.telvilio.android.ui.onboarding.fragment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

/**
 * Arguments of the OTP screen: userID, from and otp_type, all required and non-null. otp_type is read
 * as getOtpType(), under the Bundle key "otp_type".
 */
public class OtpFragmentArgs implements NavArgs {
  /**
   * Keys are the Bundle keys, not the getter names, so otpType is stored under "otp_type". Every
   * path that creates an instance fills all three keys or throws, so each getter finds its key
   * present.
   */
  @NonNull
  private final HashMap arguments = new HashMap();

  private OtpFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private OtpFragmentArgs(@NonNull HashMap argumentsMap) {
    // Copies the caller's map instead of keeping it, so a Builder whose setters keep running after
    // build() does not change this instance.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static OtpFragmentArgs fromBundle(@NonNull Bundle bundle) {
    OtpFragmentArgs __result = new OtpFragmentArgs();
    // Sets the loader before any value is read, so values unparcel with this app's class loader.
    bundle.setClassLoader(OtpFragmentArgs.class.getClassLoader());
    // Checks run in the order userID, from, otp_type and stop at the first failure. For example, a
    // Bundle holding only "from" and "otp_type" throws for userID.
    if (bundle.containsKey("userID")) {
      String userID;
      userID = bundle.getString("userID");
      // Bundle.getString also returns null when the key holds a non-String value, so such a value
      // fails here just like an explicit null.
      if (userID == null) {
        throw new IllegalArgumentException("Argument \"userID\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("userID", userID);
    } else {
      throw new IllegalArgumentException("Required argument \"userID\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("from")) {
      String from;
      from = bundle.getString("from");
      if (from == null) {
        throw new IllegalArgumentException("Argument \"from\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("from", from);
    } else {
      throw new IllegalArgumentException("Required argument \"from\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("otp_type")) {
      String otpType;
      otpType = bundle.getString("otp_type");
      if (otpType == null) {
        throw new IllegalArgumentException("Argument \"otp_type\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("otp_type", otpType);
    } else {
      throw new IllegalArgumentException("Required argument \"otp_type\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static OtpFragmentArgs fromSavedStateHandle(@NonNull SavedStateHandle savedStateHandle) {
    OtpFragmentArgs __result = new OtpFragmentArgs();
    if (savedStateHandle.contains("userID")) {
      String userID;
      // The value is cast to String on assignment, so a non-String entry throws ClassCastException
      // rather than the IllegalArgumentException below.
      userID = savedStateHandle.get("userID");
      if (userID == null) {
        throw new IllegalArgumentException("Argument \"userID\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("userID", userID);
    } else {
      throw new IllegalArgumentException("Required argument \"userID\" is missing and does not have an android:defaultValue");
    }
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
    if (savedStateHandle.contains("otp_type")) {
      String otpType;
      otpType = savedStateHandle.get("otp_type");
      if (otpType == null) {
        throw new IllegalArgumentException("Argument \"otp_type\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("otp_type", otpType);
    } else {
      throw new IllegalArgumentException("Required argument \"otp_type\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getUserID() {
    // Only Strings are ever put into the map, so this cast cannot fail for instances created by
    // this class.
    return (String) arguments.get("userID");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getFrom() {
    return (String) arguments.get("from");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getOtpType() {
    return (String) arguments.get("otp_type");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    // Each key is written only if present. Since every instance holds all three keys, the Bundle
    // gets all three, and fromBundle accepts it again.
    Bundle __result = new Bundle();
    if (arguments.containsKey("userID")) {
      String userID = (String) arguments.get("userID");
      __result.putString("userID", userID);
    }
    if (arguments.containsKey("from")) {
      String from = (String) arguments.get("from");
      __result.putString("from", from);
    }
    if (arguments.containsKey("otp_type")) {
      String otpType = (String) arguments.get("otp_type");
      __result.putString("otp_type", otpType);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    // Returns a new handle on each call, filled the same way as toBundle, which
    // fromSavedStateHandle reads back unchanged.
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("userID")) {
      String userID = (String) arguments.get("userID");
      __result.set("userID", userID);
    }
    if (arguments.containsKey("from")) {
      String from = (String) arguments.get("from");
      __result.set("from", from);
    }
    if (arguments.containsKey("otp_type")) {
      String otpType = (String) arguments.get("otp_type");
      __result.set("otp_type", otpType);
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
    OtpFragmentArgs that = (OtpFragmentArgs) object;
    // Key presence is compared before the value because get() returns null both for an absent key
    // and for a null value; this step keeps those two cases apart.
    if (arguments.containsKey("userID") != that.arguments.containsKey("userID")) {
      return false;
    }
    if (getUserID() != null ? !getUserID().equals(that.getUserID()) : that.getUserID() != null) {
      return false;
    }
    if (arguments.containsKey("from") != that.arguments.containsKey("from")) {
      return false;
    }
    if (getFrom() != null ? !getFrom().equals(that.getFrom()) : that.getFrom() != null) {
      return false;
    }
    if (arguments.containsKey("otp_type") != that.arguments.containsKey("otp_type")) {
      return false;
    }
    if (getOtpType() != null ? !getOtpType().equals(that.getOtpType()) : that.getOtpType() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Folds the three values in field order as a base-31 polynomial, with int overflow wrapping.
    // For userID "a" (97), from "b" (98) and otp_type "c" (99) the result is 29791 + 961*97 +
    // 31*98 + 99 = 126145. The fold uses the same three values that equals compares, so equal
    // objects hash alike.
    int result = 1;
    result = 31 * result + (getUserID() != null ? getUserID().hashCode() : 0);
    result = 31 * result + (getFrom() != null ? getFrom().hashCode() : 0);
    result = 31 * result + (getOtpType() != null ? getOtpType().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "OtpFragmentArgs{"
        + "userID=" + getUserID()
        + ", from=" + getFrom()
        + ", otpType=" + getOtpType()
        + "}";
  }

  public static final class Builder {
    @NonNull
    private final HashMap arguments = new HashMap();

    /**
     * Starts from a copy of an existing instance's map, so setters on this builder leave that
     * instance unchanged.
     */
    public Builder(@NonNull OtpFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull String userID, @NonNull String from, @NonNull String otpType) {
      // Each value is checked and stored before the next one is checked, so a null from stops
      // after userID has been stored; the exception leaves the builder unreachable anyway.
      if (userID == null) {
        throw new IllegalArgumentException("Argument \"userID\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("userID", userID);
      if (from == null) {
        throw new IllegalArgumentException("Argument \"from\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("from", from);
      if (otpType == null) {
        throw new IllegalArgumentException("Argument \"otp_type\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("otp_type", otpType);
    }

    @NonNull
    public OtpFragmentArgs build() {
      // Each build() returns a separate instance holding a snapshot of the current values, so one
      // builder can produce several differing argument sets.
      OtpFragmentArgs result = new OtpFragmentArgs(arguments);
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
    public Builder setFrom(@NonNull String from) {
      if (from == null) {
        throw new IllegalArgumentException("Argument \"from\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("from", from);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setOtpType(@NonNull String otpType) {
      if (otpType == null) {
        throw new IllegalArgumentException("Argument \"otp_type\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("otp_type", otpType);
      return this;
    }

    /**
     * Reads the builder's current value, which reflects any setter called since construction.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public String getUserID() {
      return (String) arguments.get("userID");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getFrom() {
      return (String) arguments.get("from");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getOtpType() {
      return (String) arguments.get("otp_type");
    }
  }
}
