/*
 * Builds the navigation actions that leave the second sign-up step, each action being an object
 * that carries its target action id and its argument values. The static factories are the only way
 * to create these objects, because every action constructor is private, and the global login
 * action is passed on to AuthGraphDirections. Each action keeps its arguments in a private map:
 * the constructor and the setters reject null strings and accept any int, getArguments copies the
 * map into a new Bundle, and getActionId names the R.id entry for the action. equals and hashCode
 * take both the argument values and the action id into account.
 */
package com.telvilio.android.ui.onboarding.fragment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.telvilio.android.AuthGraphDirections;
import com.telvilio.android.R;

import java.util.HashMap;

/**
 * Static factories for the navigation actions that leave the second sign-up step. Only static
 * members exist here, so the private constructor prevents instances.
 */
public class SignUpStep2FragmentDirections {
  private SignUpStep2FragmentDirections() {
  }

  @NonNull
  public static ActionSignUpStep2FragmentToSignUpStep3Fragment actionSignUpStep2FragmentToSignUpStep3Fragment(
      @NonNull String email, @NonNull String password, @NonNull String fName, @NonNull String lName,
      int gender, int age, int describe, @NonNull String country, @NonNull String userId,
      @NonNull String mPhone, @NonNull String mPromoCode) {
    return new ActionSignUpStep2FragmentToSignUpStep3Fragment(email, password, fName, lName, gender, age, describe, country, userId, mPhone, mPromoCode);
  }

  @NonNull
  public static ActionSignUpStep2FragmentToOtpFragment actionSignUpStep2FragmentToOtpFragment(
      @NonNull String userID, @NonNull String from, @NonNull String otpType) {
    return new ActionSignUpStep2FragmentToOtpFragment(userID, from, otpType);
  }

  @NonNull
  public static ActionSignUpStep2FragmentToLoginFragment actionSignUpStep2FragmentToLoginFragment(
      @NonNull String from) {
    return new ActionSignUpStep2FragmentToLoginFragment(from);
  }

  @NonNull
  public static ActionSignUpStep2FragmentToPrivacyPolicy actionSignUpStep2FragmentToPrivacyPolicy(
      @NonNull String from) {
    return new ActionSignUpStep2FragmentToPrivacyPolicy(from);
  }

  /**
   * Returns the object built by AuthGraphDirections, so this call and a direct call on
   * AuthGraphDirections give equal actions for the same from value.
   */
  @NonNull
  public static AuthGraphDirections.ActionGlobalLoginFragment actionGlobalLoginFragment(
      @NonNull String from) {
    return AuthGraphDirections.actionGlobalLoginFragment(from);
  }

  /**
   * Carries eight string arguments and three int arguments (gender, age, describe) to the third
   * sign-up step.
   */
  public static class ActionSignUpStep2FragmentToSignUpStep3Fragment implements NavDirections {
    /**
     * String values are stored as they are and int values are autoboxed to Integer, which is why
     * getArguments and the int getters unbox with a cast.
     */
    private final HashMap arguments = new HashMap();

    private ActionSignUpStep2FragmentToSignUpStep3Fragment(@NonNull String email,
        @NonNull String password, @NonNull String fName, @NonNull String lName, int gender, int age,
        int describe, @NonNull String country, @NonNull String userId, @NonNull String mPhone,
        @NonNull String mPromoCode) {
      // Checks strings in parameter order and throws on the first null, so a null country passed
      // with valid names reports "country" and never reaches userId; the three ints need no check
      // because primitives cannot be null.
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
      // gender, age and describe are stored with no range check, so any int value, negative ones
      // included, passes through to the Bundle.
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
    public ActionSignUpStep2FragmentToSignUpStep3Fragment setEmail(@NonNull String email) {
      if (email == null) {
        throw new IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("email", email);
      return this;
    }

    @NonNull
    public ActionSignUpStep2FragmentToSignUpStep3Fragment setPassword(@NonNull String password) {
      if (password == null) {
        throw new IllegalArgumentException("Argument \"password\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("password", password);
      return this;
    }

    @NonNull
    public ActionSignUpStep2FragmentToSignUpStep3Fragment setFName(@NonNull String fName) {
      if (fName == null) {
        throw new IllegalArgumentException("Argument \"fName\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("fName", fName);
      return this;
    }

    @NonNull
    public ActionSignUpStep2FragmentToSignUpStep3Fragment setLName(@NonNull String lName) {
      if (lName == null) {
        throw new IllegalArgumentException("Argument \"lName\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("lName", lName);
      return this;
    }

    @NonNull
    public ActionSignUpStep2FragmentToSignUpStep3Fragment setGender(int gender) {
      this.arguments.put("gender", gender);
      return this;
    }

    @NonNull
    public ActionSignUpStep2FragmentToSignUpStep3Fragment setAge(int age) {
      this.arguments.put("age", age);
      return this;
    }

    @NonNull
    public ActionSignUpStep2FragmentToSignUpStep3Fragment setDescribe(int describe) {
      this.arguments.put("describe", describe);
      return this;
    }

    @NonNull
    public ActionSignUpStep2FragmentToSignUpStep3Fragment setCountry(@NonNull String country) {
      if (country == null) {
        throw new IllegalArgumentException("Argument \"country\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("country", country);
      return this;
    }

    @NonNull
    public ActionSignUpStep2FragmentToSignUpStep3Fragment setUserId(@NonNull String userId) {
      if (userId == null) {
        throw new IllegalArgumentException("Argument \"userId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("userId", userId);
      return this;
    }

    @NonNull
    public ActionSignUpStep2FragmentToSignUpStep3Fragment setMPhone(@NonNull String mPhone) {
      if (mPhone == null) {
        throw new IllegalArgumentException("Argument \"mPhone\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("mPhone", mPhone);
      return this;
    }

    @NonNull
    public ActionSignUpStep2FragmentToSignUpStep3Fragment setMPromoCode(
        @NonNull String mPromoCode) {
      if (mPromoCode == null) {
        throw new IllegalArgumentException("Argument \"mPromoCode\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("mPromoCode", mPromoCode);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // Builds a new Bundle on every call, so changes a caller makes to the returned Bundle do not
      // affect this action; strings go in with putString and ints with putInt under the same names
      // as the map keys.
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
        // The cast unboxes the stored Integer back to an int before putInt.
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

    @Override
    public int getActionId() {
      // Identifies the navigation action that leads to the third sign-up step; equals and hashCode
      // both include this id.
      return R.id.action_signUpStep2Fragment_to_signUpStep3Fragment;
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
    public String getFName() {
      return (String) arguments.get("fName");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getLName() {
      return (String) arguments.get("lName");
    }

    @SuppressWarnings("unchecked")
    public int getGender() {
      // Unboxes the stored Integer; the constructor always sets this key, so the unboxing never
      // sees a missing value.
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

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionSignUpStep2FragmentToSignUpStep3Fragment that = (ActionSignUpStep2FragmentToSignUpStep3Fragment) object;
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
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Folds in twelve terms with multiplier 31, where ints add their value directly and the
      // action id comes last; two actions that differ only in age by 1 differ in hash by 31^6 =
      // 887503681, because six more terms follow age.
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
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Shows the action id followed by all eleven argument values, the password included.
      return "ActionSignUpStep2FragmentToSignUpStep3Fragment(actionId=" + getActionId() + "){email=" + getEmail() + ", password=" + getPassword() + ", fName=" + getFName() + ", lName=" + getLName() + ", gender=" + getGender() + ", age=" + getAge() + ", describe=" + getDescribe() + ", country=" + getCountry() + ", userId=" + getUserId() + ", mPhone=" + getMPhone() + ", mPromoCode=" + getMPromoCode() + "}";
    }
  }

  /**
   * Carries the user id, the from value and the OTP type to the OTP screen.
   */
  public static class ActionSignUpStep2FragmentToOtpFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionSignUpStep2FragmentToOtpFragment(@NonNull String userID, @NonNull String from,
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

    @NonNull
    public ActionSignUpStep2FragmentToOtpFragment setUserID(@NonNull String userID) {
      if (userID == null) {
        throw new IllegalArgumentException("Argument \"userID\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("userID", userID);
      return this;
    }

    @NonNull
    public ActionSignUpStep2FragmentToOtpFragment setFrom(@NonNull String from) {
      if (from == null) {
        throw new IllegalArgumentException("Argument \"from\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("from", from);
      return this;
    }

    @NonNull
    public ActionSignUpStep2FragmentToOtpFragment setOtpType(@NonNull String otpType) {
      // Writes to "otp_type", the same key that the constructor and getArguments use, so the
      // Bundle holds only one entry for this value.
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
      // Puts the three strings into a new Bundle; the OTP type appears under "otp_type".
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
      // Identifies the navigation action from the second sign-up step to the OTP screen.
      return R.id.action_signUpStep2Fragment_to_otpFragment;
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
      ActionSignUpStep2FragmentToOtpFragment that = (ActionSignUpStep2FragmentToOtpFragment) object;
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
      // Hashes the three strings in order and folds in the action id last, matching the fields
      // that equals compares.
      int result = 1;
      result = 31 * result + (getUserID() != null ? getUserID().hashCode() : 0);
      result = 31 * result + (getFrom() != null ? getFrom().hashCode() : 0);
      result = 31 * result + (getOtpType() != null ? getOtpType().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionSignUpStep2FragmentToOtpFragment(actionId=" + getActionId() + "){userID=" + getUserID() + ", from=" + getFrom() + ", otpType=" + getOtpType() + "}";
    }
  }

  /**
   * Carries a single from value to the login screen through the action that leaves this step
   * directly, separate from the global login action.
   */
  public static class ActionSignUpStep2FragmentToLoginFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * Rejects a null from, so every instance holds a non-null string under "from".
     */
    private ActionSignUpStep2FragmentToLoginFragment(@NonNull String from) {
      if (from == null) {
        throw new IllegalArgumentException("Argument \"from\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("from", from);
    }

    @NonNull
    public ActionSignUpStep2FragmentToLoginFragment setFrom(@NonNull String from) {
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
      // Builds a new Bundle holding only the "from" string.
      Bundle __result = new Bundle();
      if (arguments.containsKey("from")) {
        String from = (String) arguments.get("from");
        __result.putString("from", from);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // Identifies the navigation action from the second sign-up step to the login screen.
      return R.id.action_signUpStep2Fragment_to_loginFragment;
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
      ActionSignUpStep2FragmentToLoginFragment that = (ActionSignUpStep2FragmentToLoginFragment) object;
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
      // With equal from values, two actions with different ids hash apart by exactly the
      // difference between their ids, because the id is added last.
      int result = 1;
      result = 31 * result + (getFrom() != null ? getFrom().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionSignUpStep2FragmentToLoginFragment(actionId=" + getActionId() + "){from=" + getFrom() + "}";
    }
  }

  /**
   * Carries a single from value to the privacy policy screen.
   */
  public static class ActionSignUpStep2FragmentToPrivacyPolicy implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * Rejects a null from; the same check guards setFrom, so getFrom never returns null.
     */
    private ActionSignUpStep2FragmentToPrivacyPolicy(@NonNull String from) {
      if (from == null) {
        throw new IllegalArgumentException("Argument \"from\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("from", from);
    }

    @NonNull
    public ActionSignUpStep2FragmentToPrivacyPolicy setFrom(@NonNull String from) {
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
      // Builds a new Bundle holding only the "from" string under the same key as the map.
      Bundle __result = new Bundle();
      if (arguments.containsKey("from")) {
        String from = (String) arguments.get("from");
        __result.putString("from", from);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // Identifies the navigation action from the second sign-up step to the privacy policy
      // screen.
      return R.id.action_signUpStep2Fragment_to_privacyPolicy;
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
      ActionSignUpStep2FragmentToPrivacyPolicy that = (ActionSignUpStep2FragmentToPrivacyPolicy) object;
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
      // Hashes the from value and then the action id, the same two fields that equals compares.
      int result = 1;
      result = 31 * result + (getFrom() != null ? getFrom().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionSignUpStep2FragmentToPrivacyPolicy(actionId=" + getActionId() + "){from=" + getFrom() + "}";
    }
  }
}
