/*
 * Builds NavDirections for the forgot password screen: one action to the OTP screen that carries
 * three string arguments, and a global login action taken from AuthGraphDirections. The action
 * object keeps its arguments in a map keyed by navigation argument names and checks each one for
 * null on the way in. It turns them into a Bundle when navigation asks for getArguments(), and
 * equals, hashCode and toString read the same map through the getters.
 */
package com.telvilio.android.ui.onboarding.fragment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.telvilio.android.AuthGraphDirections;
import com.telvilio.android.R;

import java.util.HashMap;

/**
 * Static factories for the navigation actions that leave the forgot password screen.
 */
public class ForgotPasswordFragmentDirections {
  /**
   * No instances; callers use only the static factories.
   */
  private ForgotPasswordFragmentDirections() {
  }

  @NonNull
  public static ActionForgotPasswordFragmentToOtpFragment actionForgotPasswordFragmentToOtpFragment(@NonNull String userID, @NonNull String from, @NonNull String otpType) {
    return new ActionForgotPasswordFragmentToOtpFragment(userID, from, otpType);
  }

  @NonNull
  public static AuthGraphDirections.ActionGlobalLoginFragment actionGlobalLoginFragment(
      @NonNull String from) {
    // Delegates so that this screen uses the same global login action object, with the same id and
    // arguments, as the rest of the auth graph.
    return AuthGraphDirections.actionGlobalLoginFragment(from);
  }

  public static class ActionForgotPasswordFragmentToOtpFragment implements NavDirections {
    /**
     * Raw map from argument name to value. The constructor and the setters put only non-null
     * Strings, so all three keys are always present and the getters' casts hold.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Checks and stores each argument in turn; a null throws IllegalArgumentException and no
     * instance is returned. The otpType value is stored under the key otp_type, which is also the
     * Bundle key.
     */
    private ActionForgotPasswordFragmentToOtpFragment(@NonNull String userID, @NonNull String from, @NonNull String otpType) {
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
    public ActionForgotPasswordFragmentToOtpFragment setUserID(@NonNull String userID) {
      if (userID == null) {
        throw new IllegalArgumentException("Argument \"userID\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("userID", userID);
      return this;
    }

    @NonNull
    public ActionForgotPasswordFragmentToOtpFragment setFrom(@NonNull String from) {
      if (from == null) {
        throw new IllegalArgumentException("Argument \"from\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("from", from);
      return this;
    }

    @NonNull
    public ActionForgotPasswordFragmentToOtpFragment setOtpType(@NonNull String otpType) {
      if (otpType == null) {
        throw new IllegalArgumentException("Argument \"otp_type\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("otp_type", otpType);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // Copies each present argument into a fresh Bundle under the same key. Since all three keys
      // are always present, the Bundle always holds userID, from and otp_type.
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

    @Override
    public int getActionId() {
      // Id of the navigation action this object triggers; equals and hashCode both include it.
      return R.id.action_forgotPasswordFragment_to_otpFragment;
    }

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
      ActionForgotPasswordFragmentToOtpFragment that = (ActionForgotPasswordFragmentToOtpFragment) object;
      // Two actions are equal only when each key is present in both or in neither, each value is
      // equal or both are null, and the action ids match.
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
      int result = 1;
      // Folds the hashes with multiplier 31, starting from 1. With string hashes a, b, c and
      // action id d, the result is 923521 + 29791a + 961b + 31c + d, wrapping on int overflow.
      result = 31 * result + (getUserID() != null ? getUserID().hashCode() : 0);
      result = 31 * result + (getFrom() != null ? getFrom().hashCode() : 0);
      result = 31 * result + (getOtpType() != null ? getOtpType().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionForgotPasswordFragmentToOtpFragment(actionId=" + getActionId() + "){userID=" + getUserID() + ", from=" + getFrom() + ", otpType=" + getOtpType() + "}";
    }
  }
}
