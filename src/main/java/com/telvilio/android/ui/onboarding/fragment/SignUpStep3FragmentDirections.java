/*
 * Builds the navigation actions that leave the third sign-up screen, each one a NavDirections
 * object that pairs an action id with a Bundle of string arguments. The nested action types have
 * private constructors, so the static factory methods are the only way to get them. The global
 * login action comes from AuthGraphDirections instead. Each action keeps its arguments in a
 * private HashMap, rejects null both on construction and in every setter, and copies the map into
 * a new Bundle each time getArguments is called.
 */
package com.telvilio.android.ui.onboarding.fragment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.telvilio.android.AuthGraphDirections;
import com.telvilio.android.R;

import java.util.HashMap;

/**
 * Holds only static factory methods; the private constructor below prevents instantiation.
 */
public class SignUpStep3FragmentDirections {
  private SignUpStep3FragmentDirections() {
  }

  /**
   * Returns a new action to the OTP screen; a null argument throws IllegalArgumentException from
   * the constructor.
   */
  @NonNull
  public static ActionSignUpStep3FragmentToOtpFragment actionSignUpStep3FragmentToOtpFragment(
      @NonNull String userID, @NonNull String from, @NonNull String otpType) {
    return new ActionSignUpStep3FragmentToOtpFragment(userID, from, otpType);
  }

  @NonNull
  public static ActionSignUpStep3FragmentToLoginFragment actionSignUpStep3FragmentToLoginFragment(
      @NonNull String from) {
    return new ActionSignUpStep3FragmentToLoginFragment(from);
  }

  /**
   * Delegates to AuthGraphDirections, so the returned object is that class's nested type rather
   * than one declared here, and its argument checks live there.
   */
  @NonNull
  public static AuthGraphDirections.ActionGlobalLoginFragment actionGlobalLoginFragment(
      @NonNull String from) {
    return AuthGraphDirections.actionGlobalLoginFragment(from);
  }

  /**
   * A NavController given this action reads getActionId to choose the route and getArguments for
   * the values it passes on.
   */
  public static class ActionSignUpStep3FragmentToOtpFragment implements NavDirections {
    /**
     * Raw map from bundle key to String value; the literal keys "userID", "from" and "otp_type"
     * must stay identical across put, get and getArguments.
     */
    private final HashMap arguments = new HashMap();

    private ActionSignUpStep3FragmentToOtpFragment(@NonNull String userID, @NonNull String from,
        @NonNull String otpType) {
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

    /**
     * Setters replace the stored value and return this so calls can be chained; each repeats the
     * null check so the non-null rule still holds after construction.
     */
    @NonNull
    public ActionSignUpStep3FragmentToOtpFragment setUserID(@NonNull String userID) {
      if (userID == null) {
        throw new IllegalArgumentException("Argument \"userID\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("userID", userID);
      return this;
    }

    @NonNull
    public ActionSignUpStep3FragmentToOtpFragment setFrom(@NonNull String from) {
      if (from == null) {
        throw new IllegalArgumentException("Argument \"from\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("from", from);
      return this;
    }

    /**
     * The Java name is otpType, but both the stored key and the bundle key are the string
     * "otp_type".
     */
    @NonNull
    public ActionSignUpStep3FragmentToOtpFragment setOtpType(@NonNull String otpType) {
      if (otpType == null) {
        throw new IllegalArgumentException("Argument \"otp_type\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("otp_type", otpType);
      return this;
    }

    /**
     * Builds a new Bundle on every call, so changes made to a returned Bundle do not reach this
     * action's map.
     */
    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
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

    /**
     * Resource id that identifies this action to the navigation library; it also takes part in
     * equals and hashCode.
     */
    @Override
    public int getActionId() {
      return R.id.action_signUpStep3Fragment_to_otpFragment;
    }

    /**
     * Getters cast the raw map value back to String; they would return null only for an absent
     * key, which the constructor and setters rule out.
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

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionSignUpStep3FragmentToOtpFragment that = (ActionSignUpStep3FragmentToOtpFragment) object;
      // Compares key presence before value, so an absent key and a key mapped to null never count
      // as equal.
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
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Standard 31-multiplier hash over the same fields equals uses: with string hashes u, f and
      // o and id a, the result is 923521 + 29791u + 961f + 31o + a, wrapping on int overflow.
      int result = 1;
      result = 31 * result + (getUserID() != null ? getUserID().hashCode() : 0);
      result = 31 * result + (getFrom() != null ? getFrom().hashCode() : 0);
      result = 31 * result + (getOtpType() != null ? getOtpType().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionSignUpStep3FragmentToOtpFragment(actionId=" + getActionId() + "){userID=" + getUserID() + ", from=" + getFrom() + ", otpType=" + getOtpType() + "}";
    }
  }

  /**
   * Navigation action to the login screen with one required "from" argument, following the same
   * storage, null-check and copy rules as the OTP action.
   */
  public static class ActionSignUpStep3FragmentToLoginFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionSignUpStep3FragmentToLoginFragment(@NonNull String from) {
      if (from == null) {
        throw new IllegalArgumentException("Argument \"from\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("from", from);
    }

    @NonNull
    public ActionSignUpStep3FragmentToLoginFragment setFrom(@NonNull String from) {
      if (from == null) {
        throw new IllegalArgumentException("Argument \"from\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("from", from);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("from")) {
        String from = (String) arguments.get("from");
        __result.putString("from", from);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_signUpStep3Fragment_to_loginFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getFrom() {
      return (String) arguments.get("from");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionSignUpStep3FragmentToLoginFragment that = (ActionSignUpStep3FragmentToLoginFragment) object;
      if (arguments.containsKey("from") != that.arguments.containsKey("from")) {
        return false;
      }
      if (getFrom() != null ? !getFrom().equals(that.getFrom()) : that.getFrom() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    /**
     * With f the hash of "from" and a the action id, the result is 31 * (31 + f) + a, that is 961
     * + 31f + a.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getFrom() != null ? getFrom().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionSignUpStep3FragmentToLoginFragment(actionId=" + getActionId() + "){from=" + getFrom() + "}";
    }
  }
}
