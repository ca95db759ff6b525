/*
 * Carries the eleven sign-up values to the third step's screen as a typed object backed by one
 * name-keyed map. It converts that object to and from the two containers the Navigation library
 * passes arguments in, a Bundle and a SavedStateHandle. Each way in (fromBundle,
 * fromSavedStateHandle and the Builder) checks that every key is present and that no string is
 * null, so any instance reached through public code holds all eleven keys. The getters, toBundle,
 * toSavedStateHandle, equals, hashCode and toString all read that same map. Builder copies the map
 * in and out, so an instance never changes once it has been returned.
 */
package com.telvilio.android.ui.onboarding.fragment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

/**
 * Everything the first two sign-up steps collected, handed to the third step. gender, age and
 * describe are the pickers' int codes; every argument is required.
 */
public class SignUpStep3FragmentArgs implements NavArgs {
  /**
   * Keyed by argument name. String arguments are stored as String and the three int arguments as
   * boxed Integer, which is the form the casts in the getters and in toBundle expect. The map is
   * private and only written before an instance is returned, so it is effectively read-only
   * afterwards.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Starts empty. Only fromBundle and fromSavedStateHandle use it, and both fill all eleven keys
   * or throw before returning, so an empty instance never escapes.
   */
  private SignUpStep3FragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private SignUpStep3FragmentArgs(HashMap argumentsMap) {
    // Copies the entries rather than keeping the builder's map, so setting a value on a Builder
    // after build() leaves the already built instance unchanged.
    this.arguments.putAll(argumentsMap);
  }

  /**
   * Reads the arguments in a fixed order, email first and mPromoCode last, and the first problem
   * stops the read: a bundle lacking both age and country throws for age. An absent key throws the
   * missing-argument error, and a string key that is present but null throws the non-null error.
   */
  @NonNull
  public static SignUpStep3FragmentArgs fromBundle(@NonNull Bundle bundle) {
    SignUpStep3FragmentArgs __result = new SignUpStep3FragmentArgs();
    // Sets the loader the bundle unparcels its values with before containsKey and the getters
    // below first read from it.
    bundle.setClassLoader(SignUpStep3FragmentArgs.class.getClassLoader());
    if (bundle.containsKey("email")) {
      String email;
      email = bundle.getString("email");
      // Bundle.getString returns null both for a stored null and for a value of another type, so
      // either case lands on this error.
      if (email == null) {
        throw new IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value.");
      }
      // Stored only after the null test passes, so the map never holds a null string.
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
    if (bundle.containsKey("fName")) {
      String fName;
      fName = bundle.getString("fName");
      if (fName == null) {
        throw new IllegalArgumentException("Argument \"fName\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("fName", fName);
    } else {
      throw new IllegalArgumentException("Required argument \"fName\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("lName")) {
      String lName;
      lName = bundle.getString("lName");
      if (lName == null) {
        throw new IllegalArgumentException("Argument \"lName\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("lName", lName);
    } else {
      throw new IllegalArgumentException("Required argument \"lName\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("gender")) {
      int gender;
      // No null check follows because getInt cannot return null: a gender stored as some other
      // type reads as 0 instead of throwing, so 0 here cannot be told apart from a mistyped value.
      gender = bundle.getInt("gender");
      __result.arguments.put("gender", gender);
    } else {
      throw new IllegalArgumentException("Required argument \"gender\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("age")) {
      int age;
      age = bundle.getInt("age");
      __result.arguments.put("age", age);
    } else {
      throw new IllegalArgumentException("Required argument \"age\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("describe")) {
      int describe;
      describe = bundle.getInt("describe");
      __result.arguments.put("describe", describe);
    } else {
      throw new IllegalArgumentException("Required argument \"describe\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("country")) {
      String country;
      country = bundle.getString("country");
      if (country == null) {
        throw new IllegalArgumentException("Argument \"country\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("country", country);
    } else {
      throw new IllegalArgumentException("Required argument \"country\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("userId")) {
      String userId;
      userId = bundle.getString("userId");
      if (userId == null) {
        throw new IllegalArgumentException("Argument \"userId\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("userId", userId);
    } else {
      throw new IllegalArgumentException("Required argument \"userId\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("mPhone")) {
      String mPhone;
      mPhone = bundle.getString("mPhone");
      if (mPhone == null) {
        throw new IllegalArgumentException("Argument \"mPhone\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("mPhone", mPhone);
    } else {
      throw new IllegalArgumentException("Required argument \"mPhone\" is missing and does not have an android:defaultValue");
    }
    // mPromoCode is required and non-null like every other string argument, so callers must always
    // supply a string for it.
    if (bundle.containsKey("mPromoCode")) {
      String mPromoCode;
      mPromoCode = bundle.getString("mPromoCode");
      if (mPromoCode == null) {
        throw new IllegalArgumentException("Argument \"mPromoCode\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("mPromoCode", mPromoCode);
    } else {
      throw new IllegalArgumentException("Required argument \"mPromoCode\" is missing and does not have an android:defaultValue");
    }
    // Reached only when all eleven keys were read, so the returned instance holds every key.
    return __result;
  }

  /**
   * Applies the same checks in the same order as fromBundle, but reads through
   * SavedStateHandle.get, which hands back whatever object was stored under the key, with no
   * default for absent or mistyped values.
   */
  @SuppressWarnings("unchecked")
  @NonNull
  public static SignUpStep3FragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    SignUpStep3FragmentArgs __result = new SignUpStep3FragmentArgs();
    if (savedStateHandle.contains("email")) {
      String email;
      // The assignment casts the stored object to String, so a value of another type fails with
      // ClassCastException rather than with the non-null error below.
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
    if (savedStateHandle.contains("fName")) {
      String fName;
      fName = savedStateHandle.get("fName");
      if (fName == null) {
        throw new IllegalArgumentException("Argument \"fName\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("fName", fName);
    } else {
      throw new IllegalArgumentException("Required argument \"fName\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("lName")) {
      String lName;
      lName = savedStateHandle.get("lName");
      if (lName == null) {
        throw new IllegalArgumentException("Argument \"lName\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("lName", lName);
    } else {
      throw new IllegalArgumentException("Required argument \"lName\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("gender")) {
      int gender;
      // Assigning the stored Integer to an int unboxes it, so a key present with a null value
      // throws NullPointerException here, not the IllegalArgumentException the string arguments
      // give.
      gender = savedStateHandle.get("gender");
      __result.arguments.put("gender", gender);
    } else {
      throw new IllegalArgumentException("Required argument \"gender\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("age")) {
      int age;
      age = savedStateHandle.get("age");
      __result.arguments.put("age", age);
    } else {
      throw new IllegalArgumentException("Required argument \"age\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("describe")) {
      int describe;
      describe = savedStateHandle.get("describe");
      __result.arguments.put("describe", describe);
    } else {
      throw new IllegalArgumentException("Required argument \"describe\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("country")) {
      String country;
      country = savedStateHandle.get("country");
      if (country == null) {
        throw new IllegalArgumentException("Argument \"country\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("country", country);
    } else {
      throw new IllegalArgumentException("Required argument \"country\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("userId")) {
      String userId;
      userId = savedStateHandle.get("userId");
      if (userId == null) {
        throw new IllegalArgumentException("Argument \"userId\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("userId", userId);
    } else {
      throw new IllegalArgumentException("Required argument \"userId\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("mPhone")) {
      String mPhone;
      mPhone = savedStateHandle.get("mPhone");
      if (mPhone == null) {
        throw new IllegalArgumentException("Argument \"mPhone\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("mPhone", mPhone);
    } else {
      throw new IllegalArgumentException("Required argument \"mPhone\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("mPromoCode")) {
      String mPromoCode;
      mPromoCode = savedStateHandle.get("mPromoCode");
      if (mPromoCode == null) {
        throw new IllegalArgumentException("Argument \"mPromoCode\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("mPromoCode", mPromoCode);
    } else {
      throw new IllegalArgumentException("Required argument \"mPromoCode\" is missing and does not have an android:defaultValue");
    }
    // As with fromBundle, only a full set of eleven keys reaches this return.
    return __result;
  }

  /**
   * The string getters cast the stored object back to String. The non-null mark holds because
   * every way of building an instance rejects null strings.
   */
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
  public String getFName() {
    return (String) arguments.get("fName");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getLName() {
    return (String) arguments.get("lName");
  }

  /**
   * Casting the stored Integer to int unboxes it. That would throw NullPointerException if the key
   * were absent, which cannot happen for an instance made through the factories or the Builder.
   */
  @SuppressWarnings("unchecked")
  public int getGender() {
    return (int) arguments.get("gender");
  }

  @SuppressWarnings("unchecked")
  public int getAge() {
    return (int) arguments.get("age");
  }

  @SuppressWarnings("unchecked")
  public int getDescribe() {
    return (int) arguments.get("describe");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getCountry() {
    return (String) arguments.get("country");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getUserId() {
    return (String) arguments.get("userId");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getMPhone() {
    return (String) arguments.get("mPhone");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getMPromoCode() {
    return (String) arguments.get("mPromoCode");
  }

  /**
   * Writes each key with the typed Bundle setter that matches how fromBundle reads it: putString
   * for strings and putInt for the three ints. As a result, fromBundle(args.toBundle()) yields an
   * instance equal to args. The containsKey guards never skip a key here because every instance
   * holds all eleven.
   */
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
    if (arguments.containsKey("fName")) {
      String fName = (String) arguments.get("fName");
      __result.putString("fName", fName);
    }
    if (arguments.containsKey("lName")) {
      String lName = (String) arguments.get("lName");
      __result.putString("lName", lName);
    }
    if (arguments.containsKey("gender")) {
      // The unboxing cast is reached only after the containsKey check above has seen the key, so
      // it cannot meet a missing value.
      int gender = (int) arguments.get("gender");
      __result.putInt("gender", gender);
    }
    if (arguments.containsKey("age")) {
      int age = (int) arguments.get("age");
      __result.putInt("age", age);
    }
    if (arguments.containsKey("describe")) {
      int describe = (int) arguments.get("describe");
      __result.putInt("describe", describe);
    }
    if (arguments.containsKey("country")) {
      String country = (String) arguments.get("country");
      __result.putString("country", country);
    }
    if (arguments.containsKey("userId")) {
      String userId = (String) arguments.get("userId");
      __result.putString("userId", userId);
    }
    if (arguments.containsKey("mPhone")) {
      String mPhone = (String) arguments.get("mPhone");
      __result.putString("mPhone", mPhone);
    }
    if (arguments.containsKey("mPromoCode")) {
      String mPromoCode = (String) arguments.get("mPromoCode");
      __result.putString("mPromoCode", mPromoCode);
    }
    return __result;
  }

  /**
   * Mirrors toBundle for a fresh SavedStateHandle. set stores the ints boxed, the form
   * fromSavedStateHandle unboxes again, so the two methods round-trip to an equal instance.
   */
  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("email")) {
      String email = (String) arguments.get("email");
      __result.set("email", email);
    }
    if (arguments.containsKey("password")) {
      String password = (String) arguments.get("password");
      __result.set("password", password);
    }
    if (arguments.containsKey("fName")) {
      String fName = (String) arguments.get("fName");
      __result.set("fName", fName);
    }
    if (arguments.containsKey("lName")) {
      String lName = (String) arguments.get("lName");
      __result.set("lName", lName);
    }
    if (arguments.containsKey("gender")) {
      int gender = (int) arguments.get("gender");
      __result.set("gender", gender);
    }
    if (arguments.containsKey("age")) {
      int age = (int) arguments.get("age");
      __result.set("age", age);
    }
    if (arguments.containsKey("describe")) {
      int describe = (int) arguments.get("describe");
      __result.set("describe", describe);
    }
    if (arguments.containsKey("country")) {
      String country = (String) arguments.get("country");
      __result.set("country", country);
    }
    if (arguments.containsKey("userId")) {
      String userId = (String) arguments.get("userId");
      __result.set("userId", userId);
    }
    if (arguments.containsKey("mPhone")) {
      String mPhone = (String) arguments.get("mPhone");
      __result.set("mPhone", mPhone);
    }
    if (arguments.containsKey("mPromoCode")) {
      String mPromoCode = (String) arguments.get("mPromoCode");
      __result.set("mPromoCode", mPromoCode);
    }
    return __result;
  }

  /**
   * Compares key presence and then value for each argument in declaration order, returning false
   * at the first difference. The getClass test demands the exact same class, so an instance of a
   * subclass never equals an instance of this class.
   */
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    SignUpStep3FragmentArgs that = (SignUpStep3FragmentArgs) object;
    // Both instances always hold every key, so these presence tests agree in practice and the
    // value tests decide the result.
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
    if (arguments.containsKey("fName") != that.arguments.containsKey("fName")) {
      return false;
    }
    if (getFName() != null ? !getFName().equals(that.getFName()) : that.getFName() != null) {
      return false;
    }
    if (arguments.containsKey("lName") != that.arguments.containsKey("lName")) {
      return false;
    }
    if (getLName() != null ? !getLName().equals(that.getLName()) : that.getLName() != null) {
      return false;
    }
    if (arguments.containsKey("gender") != that.arguments.containsKey("gender")) {
      return false;
    }
    // The int arguments are compared by value with != because the getters return unboxed ints.
    if (getGender() != that.getGender()) {
      return false;
    }
    if (arguments.containsKey("age") != that.arguments.containsKey("age")) {
      return false;
    }
    if (getAge() != that.getAge()) {
      return false;
    }
    if (arguments.containsKey("describe") != that.arguments.containsKey("describe")) {
      return false;
    }
    if (getDescribe() != that.getDescribe()) {
      return false;
    }
    if (arguments.containsKey("country") != that.arguments.containsKey("country")) {
      return false;
    }
    if (getCountry() != null ? !getCountry().equals(that.getCountry()) : that.getCountry() != null) {
      return false;
    }
    if (arguments.containsKey("userId") != that.arguments.containsKey("userId")) {
      return false;
    }
    if (getUserId() != null ? !getUserId().equals(that.getUserId()) : that.getUserId() != null) {
      return false;
    }
    if (arguments.containsKey("mPhone") != that.arguments.containsKey("mPhone")) {
      return false;
    }
    if (getMPhone() != null ? !getMPhone().equals(that.getMPhone()) : that.getMPhone() != null) {
      return false;
    }
    if (arguments.containsKey("mPromoCode") != that.arguments.containsKey("mPromoCode")) {
      return false;
    }
    if (getMPromoCode() != null ? !getMPromoCode().equals(that.getMPromoCode()) : that.getMPromoCode() != null) {
      return false;
    }
    return true;
  }

  /**
   * Folds the eleven values in declaration order with multiplier 31. A null string counts as 0,
   * each int adds its own value, and overflow wraps silently. Starting from result 1, an email of
   * "a" (hash 97) gives 31 * 1 + 97 = 128 before password is folded in. Equal instances feed equal
   * values in the same order, so they get equal hashes, as equals requires.
   */
  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getEmail() != null ? getEmail().hashCode() : 0);
    result = 31 * result + (getPassword() != null ? getPassword().hashCode() : 0);
    result = 31 * result + (getFName() != null ? getFName().hashCode() : 0);
    result = 31 * result + (getLName() != null ? getLName().hashCode() : 0);
    result = 31 * result + getGender();
    result = 31 * result + getAge();
    result = 31 * result + getDescribe();
    result = 31 * result + (getCountry() != null ? getCountry().hashCode() : 0);
    result = 31 * result + (getUserId() != null ? getUserId().hashCode() : 0);
    result = 31 * result + (getMPhone() != null ? getMPhone().hashCode() : 0);
    result = 31 * result + (getMPromoCode() != null ? getMPromoCode().hashCode() : 0);
    return result;
  }

  /**
   * Lists every argument by name in declaration order through the getters, each int printed as its
   * number.
   */
  @Override
  public String toString() {
    return "SignUpStep3FragmentArgs{"
        + "email=" + getEmail()
        + ", password=" + getPassword()
        + ", fName=" + getFName()
        + ", lName=" + getLName()
        + ", gender=" + getGender()
        + ", age=" + getAge()
        + ", describe=" + getDescribe()
        + ", country=" + getCountry()
        + ", userId=" + getUserId()
        + ", mPhone=" + getMPhone()
        + ", mPromoCode=" + getMPromoCode()
        + "}";
  }

  /**
   * Holds its own map of argument values, which callers edit through the setters before build()
   * turns it into an instance. Either constructor leaves all eleven keys filled, so build() never
   * yields an incomplete instance.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Starts from a copy of an existing instance's values, so changing this builder leaves that
     * instance as it was. The setters then replace single values while the rest carry over.
     */
    @SuppressWarnings("unchecked")
    public Builder(@NonNull SignUpStep3FragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    /**
     * Checks each string for null in parameter order and throws at the first null one. The three
     * ints are stored as given with no range check, so a negative age is accepted.
     */
    @SuppressWarnings("unchecked")
    public Builder(@NonNull String email, @NonNull String password, @NonNull String fName,
        @NonNull String lName, int gender, int age, int describe, @NonNull String country,
        @NonNull String userId, @NonNull String mPhone, @NonNull String mPromoCode) {
      if (email == null) {
        throw new IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("email", email);
      if (password == null) {
        throw new IllegalArgumentException("Argument \"password\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("password", password);
      if (fName == null) {
        throw new IllegalArgumentException("Argument \"fName\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("fName", fName);
      if (lName == null) {
        throw new IllegalArgumentException("Argument \"lName\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("lName", lName);
      this.arguments.put("gender", gender);
      this.arguments.put("age", age);
      this.arguments.put("describe", describe);
      if (country == null) {
        throw new IllegalArgumentException("Argument \"country\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("country", country);
      if (userId == null) {
        throw new IllegalArgumentException("Argument \"userId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("userId", userId);
      if (mPhone == null) {
        throw new IllegalArgumentException("Argument \"mPhone\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("mPhone", mPhone);
      if (mPromoCode == null) {
        throw new IllegalArgumentException("Argument \"mPromoCode\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("mPromoCode", mPromoCode);
    }

    @NonNull
    public SignUpStep3FragmentArgs build() {
      // Each call builds a separate instance from a copy of the current map. One builder can
      // therefore produce several instances that differ only in the values set between calls.
      SignUpStep3FragmentArgs result = new SignUpStep3FragmentArgs(arguments);
      return result;
    }

    /**
     * Each setter replaces one value and returns this same builder so calls can chain. A null
     * string is rejected with the same message the constructor uses, and the previous value stays
     * in place.
     */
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
    public Builder setFName(@NonNull String fName) {
      if (fName == null) {
        throw new IllegalArgumentException("Argument \"fName\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("fName", fName);
      return this;
    }

    @NonNull
    public Builder setLName(@NonNull String lName) {
      if (lName == null) {
        throw new IllegalArgumentException("Argument \"lName\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("lName", lName);
      return this;
    }

    /**
     * No check on int values: any int, zero or negative, replaces the stored one.
     */
    @NonNull
    public Builder setGender(int gender) {
      this.arguments.put("gender", gender);
      return this;
    }

    @NonNull
    public Builder setAge(int age) {
      this.arguments.put("age", age);
      return this;
    }

    @NonNull
    public Builder setDescribe(int describe) {
      this.arguments.put("describe", describe);
      return this;
    }

    @NonNull
    public Builder setCountry(@NonNull String country) {
      if (country == null) {
        throw new IllegalArgumentException("Argument \"country\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("country", country);
      return this;
    }

    @NonNull
    public Builder setUserId(@NonNull String userId) {
      if (userId == null) {
        throw new IllegalArgumentException("Argument \"userId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("userId", userId);
      return this;
    }

    @NonNull
    public Builder setMPhone(@NonNull String mPhone) {
      if (mPhone == null) {
        throw new IllegalArgumentException("Argument \"mPhone\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("mPhone", mPhone);
      return this;
    }

    @NonNull
    public Builder setMPromoCode(@NonNull String mPromoCode) {
      if (mPromoCode == null) {
        throw new IllegalArgumentException("Argument \"mPromoCode\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("mPromoCode", mPromoCode);
      return this;
    }

    /**
     * The builder's getters read its current values, reflecting the setters called so far. They
     * never find a key missing because both constructors fill all eleven.
     */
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
    public String getFName() {
      return (String) arguments.get("fName");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getLName() {
      return (String) arguments.get("lName");
    }

    /**
     * Unboxes the stored Integer as the outer class's int getters do.
     */
    @SuppressWarnings("unchecked")
    public int getGender() {
      return (int) arguments.get("gender");
    }

    @SuppressWarnings("unchecked")
    public int getAge() {
      return (int) arguments.get("age");
    }

    @SuppressWarnings("unchecked")
    public int getDescribe() {
      return (int) arguments.get("describe");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getCountry() {
      return (String) arguments.get("country");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getUserId() {
      return (String) arguments.get("userId");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getMPhone() {
      return (String) arguments.get("mPhone");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getMPromoCode() {
      // mPromoCode is last in every per-argument sequence in this class: the factory checks, the
      // conversions, equals, hashCode and toString. An argument added to the class needs the same
      // position in each of them to keep hashes and error order consistent.
      return (String) arguments.get("mPromoCode");
    }
  }
}
