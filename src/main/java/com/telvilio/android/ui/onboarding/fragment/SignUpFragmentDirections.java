/*
 * Creates the navigation requests that leave the first sign-up step: a local action to login
 * carrying from, a local action to the second step carrying four strings, and the graph-wide login
 * action taken from AuthGraphDirections. Each action object keeps its arguments in a private map
 * and rejects null both on construction and in every setter. It hands the arguments out as a fresh
 * Bundle in getArguments and reports a fixed action id that the navigation controller resolves to
 * the destination. Equality and hashing cover both the arguments and the action id.
 */
package com.telvilio.android.ui.onboarding.fragment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.telvilio.android.AuthGraphDirections;
import com.telvilio.android.R;

import java.util.HashMap;

/**
 * Static factories for the navigation actions that leave the first sign-up step. Only static
 * members exist here, so the private constructor prevents instances.
 */
public class SignUpFragmentDirections {
  private SignUpFragmentDirections() {
  }

  @NonNull
  public static ActionSignUpFragmentToLoginFragment actionSignUpFragmentToLoginFragment(
      @NonNull String from) {
    // This local action uses R.id.action_signUpFragment_to_loginFragment, while
    // actionGlobalLoginFragment below gets its action from AuthGraphDirections; both take the same
    // from argument.
    return new ActionSignUpFragmentToLoginFragment(from);
  }

  @NonNull
  public static ActionSignUpFragmentToSignUpStep2Fragment actionSignUpFragmentToSignUpStep2Fragment(
      @NonNull String email, @NonNull String password, @NonNull String promoCode,
      @NonNull String userID) {
    // Arguments are passed in the order email, password, promoCode, userID, and the constructor
    // checks them in that same order.
    return new ActionSignUpFragmentToSignUpStep2Fragment(email, password, promoCode, userID);
  }

  @NonNull
  public static AuthGraphDirections.ActionGlobalLoginFragment actionGlobalLoginFragment(
      @NonNull String from) {
    // Passes the call straight through, so code on this screen reaches the graph-wide login action
    // from this one class.
    return AuthGraphDirections.actionGlobalLoginFragment(from);
  }

  public static class ActionSignUpFragmentToLoginFragment implements NavDirections {
    /**
     * The constructor sets "from", so getArguments and equals find it present.
     */
    private final HashMap arguments = new HashMap();

    private ActionSignUpFragmentToLoginFragment(@NonNull String from) {
      if (from == null) {
        throw new IllegalArgumentException("Argument \"from\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("from", from);
    }

    @NonNull
    public ActionSignUpFragmentToLoginFragment setFrom(@NonNull String from) {
      // Rejects null before replacing, so a failed call keeps the previous value; returns this for
      // chaining.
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
      // A new Bundle on each call, so changing it does not alter the action.
      Bundle __result = new Bundle();
      if (arguments.containsKey("from")) {
        String from = (String) arguments.get("from");
        __result.putString("from", from);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // Fixed for the class, so equality between two instances of this class depends only on the
      // from value.
      return R.id.action_signUpFragment_to_loginFragment;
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
      ActionSignUpFragmentToLoginFragment that = (ActionSignUpFragmentToLoginFragment) object;
      // Compares presence, then value, then id. The presence test keeps an absent key apart from a
      // null one, since get() returns null for both.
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

    @Override
    public int hashCode() {
      // For example, from "a" (97) gives a hash of 31*(31 + 97) + actionId = 3968 + actionId,
      // wrapping on int overflow.
      int result = 1;
      result = 31 * result + (getFrom() != null ? getFrom().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionSignUpFragmentToLoginFragment(actionId=" + getActionId() + "){from=" + getFrom() + "}";
    }
  }

  public static class ActionSignUpFragmentToSignUpStep2Fragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionSignUpFragmentToSignUpStep2Fragment(@NonNull String email,
        @NonNull String password, @NonNull String promoCode, @NonNull String userID) {
      // Only null is rejected, so any non-null string, including an empty one, is accepted for
      // each of the four arguments.
      if (email == null) {
        throw new IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("email", email);
      if (password == null) {
        throw new IllegalArgumentException("Argument \"password\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("password", password);
      if (promoCode == null) {
        throw new IllegalArgumentException("Argument \"promoCode\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("promoCode", promoCode);
      if (userID == null) {
        throw new IllegalArgumentException("Argument \"userID\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("userID", userID);
    }

    /**
     * Each setter replaces one value after its null check and returns this, so calls chain.
     */
    @NonNull
    public ActionSignUpFragmentToSignUpStep2Fragment setEmail(@NonNull String email) {
      if (email == null) {
        throw new IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("email", email);
      return this;
    }

    @NonNull
    public ActionSignUpFragmentToSignUpStep2Fragment setPassword(@NonNull String password) {
      if (password == null) {
        throw new IllegalArgumentException("Argument \"password\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("password", password);
      return this;
    }

    @NonNull
    public ActionSignUpFragmentToSignUpStep2Fragment setPromoCode(@NonNull String promoCode) {
      if (promoCode == null) {
        throw new IllegalArgumentException("Argument \"promoCode\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("promoCode", promoCode);
      return this;
    }

    @NonNull
    public ActionSignUpFragmentToSignUpStep2Fragment setUserID(@NonNull String userID) {
      if (userID == null) {
        throw new IllegalArgumentException("Argument \"userID\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("userID", userID);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // Writes all four keys, each guarded by a presence check, into a fresh Bundle on each call.
      Bundle __result = new Bundle();
      if (arguments.containsKey("email")) {
        String email = (String) arguments.get("email");
        __result.putString("email", email);
      }
      if (arguments.containsKey("password")) {
        String password = (String) arguments.get("password");
        __result.putString("password", password);
      }
      if (arguments.containsKey("promoCode")) {
        String promoCode = (String) arguments.get("promoCode");
        __result.putString("promoCode", promoCode);
      }
      if (arguments.containsKey("userID")) {
        String userID = (String) arguments.get("userID");
        __result.putString("userID", userID);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // Constant for the class, and it takes part in both equals and hashCode.
      return R.id.action_signUpFragment_to_signUpStep2Fragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getEmail() {
      return (String) arguments.get("email");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getPassword() {
      return (String) arguments.get("password");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getPromoCode() {
      return (String) arguments.get("promoCode");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getUserID() {
      return (String) arguments.get("userID");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionSignUpFragmentToSignUpStep2Fragment that = (ActionSignUpFragmentToSignUpStep2Fragment) object;
      // Compares the four arguments in the order email, password, promoCode, userID, then the
      // action id, and stops at the first mismatch.
      if (arguments.containsKey("email") != that.arguments.containsKey("email")) {
        return false;
      }
      if (getEmail() != null ? !getEmail().equals(that.getEmail()) : that.getEmail() != null) {
        return false;
      }
      if (arguments.containsKey("password") != that.arguments.containsKey("password")) {
        return false;
      }
      if (getPassword() != null ? !getPassword().equals(that.getPassword()) : that.getPassword() != null) {
        return false;
      }
      if (arguments.containsKey("promoCode") != that.arguments.containsKey("promoCode")) {
        return false;
      }
      if (getPromoCode() != null ? !getPromoCode().equals(that.getPromoCode()) : that.getPromoCode() != null) {
        return false;
      }
      if (arguments.containsKey("userID") != that.arguments.containsKey("userID")) {
        return false;
      }
      if (getUserID() != null ? !getUserID().equals(that.getUserID()) : that.getUserID() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Folds the four values and then the action id, multiplying by 31 at each step with int
      // wrap-around. These are the same five inputs equals checks, so equal actions give equal
      // hashes.
      int result = 1;
      result = 31 * result + (getEmail() != null ? getEmail().hashCode() : 0);
      result = 31 * result + (getPassword() != null ? getPassword().hashCode() : 0);
      result = 31 * result + (getPromoCode() != null ? getPromoCode().hashCode() : 0);
      result = 31 * result + (getUserID() != null ? getUserID().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionSignUpFragmentToSignUpStep2Fragment(actionId=" + getActionId() + "){email=" + getEmail() + ", password=" + getPassword() + ", promoCode=" + getPromoCode() + ", userID=" + getUserID() + "}";
    }
  }
}
