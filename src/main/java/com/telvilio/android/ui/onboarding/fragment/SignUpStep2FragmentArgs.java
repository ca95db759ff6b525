/*
 * Converts the second sign-up step's four string arguments between a navigation Bundle or
 * SavedStateHandle and typed getters, keeping them in one private map keyed by argument name.
 * fromBundle and fromSavedStateHandle fill that map one key at a time and throw on the first
 * missing or null value, so an instance they return holds all four. toBundle and
 * toSavedStateHandle write the map back under the same keys, so their output is accepted again by
 * the matching from method. Builder either copies an existing instance's map or starts from four
 * checked values, and build hands its map to the private constructor, which copies it.
 */
package com.telvilio.android.ui.onboarding.fragment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

/**
 * The four values the first sign-up step checked (e-mail, password, promo code, user id), read
 * from the fragment's arguments. Every argument is required: fromBundle and
 * fromSavedStateHandle throw when one is missing or null.
 */
public class SignUpStep2FragmentArgs implements NavArgs {
  /**
   * Keys are exactly "email", "password", "promoCode" and "userID", and each value is a String;
   * the map is a raw type, so every getter casts what it reads.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Used only by the two static factories, which then fill the map directly after checking each
   * value.
   */
  private SignUpStep2FragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private SignUpStep2FragmentArgs(HashMap argumentsMap) {
    // Copies the entries rather than keeping the builder's map, so later setter calls on the same
    // Builder do not change an instance already built.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  public static SignUpStep2FragmentArgs fromBundle(@NonNull Bundle bundle) {
    SignUpStep2FragmentArgs __result = new SignUpStep2FragmentArgs();
    // Sets the class loader before any value is read, so the bundle unparcels its contents with
    // this app's classes.
    bundle.setClassLoader(SignUpStep2FragmentArgs.class.getClassLoader());
    if (bundle.containsKey("email")) {
      String email;
      email = bundle.getString("email");
      // A key that is present but maps to null gets a different message from a key that is absent,
      // which shows whether the caller left the value out or passed null.
      if (email == null) {
        throw new IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("email", email);
    } else {
      throw new IllegalArgumentException("Required argument \"email\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("password")) {
      String password;
      password = bundle.getString("password");
      if (password == null) {
        throw new IllegalArgumentException("Argument \"password\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("password", password);
    } else {
      throw new IllegalArgumentException("Required argument \"password\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("promoCode")) {
      String promoCode;
      promoCode = bundle.getString("promoCode");
      if (promoCode == null) {
        throw new IllegalArgumentException("Argument \"promoCode\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("promoCode", promoCode);
    } else {
      throw new IllegalArgumentException("Required argument \"promoCode\" is missing and does not have an android:defaultValue");
    }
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
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static SignUpStep2FragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    SignUpStep2FragmentArgs __result = new SignUpStep2FragmentArgs();
    if (savedStateHandle.contains("email")) {
      String email;
      email = savedStateHandle.get("email");
      if (email == null) {
        throw new IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("email", email);
    } else {
      throw new IllegalArgumentException("Required argument \"email\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("password")) {
      String password;
      password = savedStateHandle.get("password");
      if (password == null) {
        throw new IllegalArgumentException("Argument \"password\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("password", password);
    } else {
      throw new IllegalArgumentException("Required argument \"password\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("promoCode")) {
      String promoCode;
      promoCode = savedStateHandle.get("promoCode");
      if (promoCode == null) {
        throw new IllegalArgumentException("Argument \"promoCode\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("promoCode", promoCode);
    } else {
      throw new IllegalArgumentException("Required argument \"promoCode\" is missing and does not have an android:defaultValue");
    }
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
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getEmail() {
    // Cannot return null for an instance made by either factory or by Builder, because all of them
    // reject null before storing.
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

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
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

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    // Mirrors toBundle but writes into a new SavedStateHandle, which fromSavedStateHandle can read
    // back into an equal instance.
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("email")) {
      String email = (String) arguments.get("email");
      __result.set("email", email);
    }
    if (arguments.containsKey("password")) {
      String password = (String) arguments.get("password");
      __result.set("password", password);
    }
    if (arguments.containsKey("promoCode")) {
      String promoCode = (String) arguments.get("promoCode");
      __result.set("promoCode", promoCode);
    }
    if (arguments.containsKey("userID")) {
      String userID = (String) arguments.get("userID");
      __result.set("userID", userID);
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
    SignUpStep2FragmentArgs that = (SignUpStep2FragmentArgs) object;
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
    return true;
  }

  @Override
  public int hashCode() {
    // Folds the four values into the hash in field order with multiplier 31, starting from 1, so
    // equal instances hash alike and swapping the email and password values generally changes the
    // hash.
    int result = 1;
    result = 31 * result + (getEmail() != null ? getEmail().hashCode() : 0);
    result = 31 * result + (getPassword() != null ? getPassword().hashCode() : 0);
    result = 31 * result + (getPromoCode() != null ? getPromoCode().hashCode() : 0);
    result = 31 * result + (getUserID() != null ? getUserID().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Lists all four values in field order, the password included.
    return "SignUpStep2FragmentArgs{"
        + "email=" + getEmail()
        + ", password=" + getPassword()
        + ", promoCode=" + getPromoCode()
        + ", userID=" + getUserID()
        + "}";
  }

  /**
   * Builds a new argument set, either from four values or from a copy of an existing instance that
   * one or more setters then change.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull SignUpStep2FragmentArgs original) {
      // Copies the original's entries, so changes made through this builder never reach the
      // original instance.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull String email, @NonNull String password, @NonNull String promoCode,
        @NonNull String userID) {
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

    @NonNull
    public SignUpStep2FragmentArgs build() {
      // The constructor copies the map, so one builder can produce several independent instances,
      // each holding the values set at the time of its build call.
      SignUpStep2FragmentArgs result = new SignUpStep2FragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setEmail(@NonNull String email) {
      if (email == null) {
        throw new IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("email", email);
      return this;
    }

    @NonNull
    public Builder setPassword(@NonNull String password) {
      if (password == null) {
        throw new IllegalArgumentException("Argument \"password\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("password", password);
      return this;
    }

    @NonNull
    public Builder setPromoCode(@NonNull String promoCode) {
      if (promoCode == null) {
        throw new IllegalArgumentException("Argument \"promoCode\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("promoCode", promoCode);
      return this;
    }

    @NonNull
    public Builder setUserID(@NonNull String userID) {
      if (userID == null) {
        throw new IllegalArgumentException("Argument \"userID\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("userID", userID);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getEmail() {
      // Reads back the value the builder currently holds, which reflects any setter called since
      // construction.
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
  }
}
