/*
 * Builds the navigation requests that leave the OTP screen. One goes to reset password and carries
 * userID and otp; the other is a global one to login, passed through to AuthGraphDirections. The
 * action object validates its arguments, packs them into a Bundle on demand and names its
 * destination through an action id that the navigation controller resolves.
 */
package com.telvilio.android.ui.onboarding.fragment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.telvilio.android.AuthGraphDirections;
import com.telvilio.android.R;

import java.util.HashMap;

/**
 * Static factories for the navigation actions that leave the OTP screen.
 */
public class OtpFragmentDirections {
  private OtpFragmentDirections() {
  }

  @NonNull
  public static ActionOtpFragmentToResetPasswordFragment actionOtpFragmentToResetPasswordFragment(@NonNull String userID, @NonNull String otp) {
    return new ActionOtpFragmentToResetPasswordFragment(userID, otp);
  }

  @NonNull
  public static AuthGraphDirections.ActionGlobalLoginFragment actionGlobalLoginFragment(
      @NonNull String from) {
    // Delegates unchanged, so this screen offers the graph-wide login action through its own
    // directions class.
    return AuthGraphDirections.actionGlobalLoginFragment(from);
  }

  public static class ActionOtpFragmentToResetPasswordFragment implements NavDirections {
    /**
     * The keys "userID" and "otp" must match the keys ResetPasswordFragmentArgs.fromBundle
     * requires, or the destination throws for a missing argument.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Private, so instances come only from actionOtpFragmentToResetPasswordFragment. userID is
     * stored before otp is checked.
     */
    private ActionOtpFragmentToResetPasswordFragment(@NonNull String userID, @NonNull String otp) {
      if (userID == null) {
        throw new IllegalArgumentException("Argument \"userID\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("userID", userID);
      if (otp == null) {
        throw new IllegalArgumentException("Argument \"otp\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("otp", otp);
    }

    /**
     * Rejects null before replacing, so a failed call keeps the previous value; returns this so
     * setters chain.
     */
    @NonNull
    public ActionOtpFragmentToResetPasswordFragment setUserID(@NonNull String userID) {
      if (userID == null) {
        throw new IllegalArgumentException("Argument \"userID\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("userID", userID);
      return this;
    }

    @NonNull
    public ActionOtpFragmentToResetPasswordFragment setOtp(@NonNull String otp) {
      if (otp == null) {
        throw new IllegalArgumentException("Argument \"otp\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("otp", otp);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // Builds a fresh Bundle on each call. The constructor sets both keys, so both are written.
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

    @Override
    public int getActionId() {
      // The resource id of this action in the navigation graph, which the controller uses to pick
      // the destination.
      return R.id.action_otpFragment_to_resetPasswordFragment;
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

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionOtpFragmentToResetPasswordFragment that = (ActionOtpFragmentToResetPasswordFragment) object;
      // Presence, then value, then action id must all match. The presence test keeps an absent key
      // apart from a null value, since get() returns null for both.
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
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Gives 29791 + 961*h(userID) + 31*h(otp) + actionId with int wrap-around. For example,
      // userID "a" and otp "b" give 126046 + actionId.
      int result = 1;
      result = 31 * result + (getUserID() != null ? getUserID().hashCode() : 0);
      result = 31 * result + (getOtp() != null ? getOtp().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionOtpFragmentToResetPasswordFragment(actionId=" + getActionId() + "){userID=" + getUserID() + ", otp=" + getOtp() + "}";
    }
  }
}
