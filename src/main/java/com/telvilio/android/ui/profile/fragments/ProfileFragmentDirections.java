/*
 * Builds the navigation requests that leave the profile screen: each static factory returns a
 * NavDirections that pairs a fixed action id from R.id with a Bundle of arguments. Actions without
 * arguments come back as ActionOnlyNavDirections. The two global actions are delegated to
 * ZzGraphDirections. The five actions with arguments return nested classes. Each of those keeps
 * its values in a private HashMap keyed by argument name, rejects null strings in both its
 * constructor and its setters, and copies the map into a new Bundle whenever getArguments is
 * called. Whatever consumes the result reads only getActionId and getArguments, so the map keys
 * become the Bundle keys that the destination has to read.
 */
package com.telvilio.android.ui.profile.fragments;

import android.os.Bundle;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.telvilio.android.R;
import com.telvilio.android.ZzGraphDirections;

import java.util.HashMap;

/**
 * Holds only static factories and nested direction types, and keeps no state between calls, so
 * every factory call yields a new object.
 */
public class ProfileFragmentDirections {
  /**
   * The private constructor stops instantiation, so callers reach the actions only through the
   * static methods.
   */
  private ProfileFragmentDirections() {
  }

  /**
   * ActionOnlyNavDirections carries just the action id and gives an empty argument Bundle, so the
   * destination of this and the other argument-free actions receives no values.
   */
  @NonNull
  public static NavDirections actionProfileFragment2ToUpdatePasswordFragment() {
    return new ActionOnlyNavDirections(R.id.action_profileFragment2_to_updatePasswordFragment);
  }

  @NonNull
  public static NavDirections actionProfileFragment2ToBuyCreditFragment() {
    return new ActionOnlyNavDirections(R.id.action_profileFragment2_to_buyCreditFragment);
  }

  @NonNull
  public static NavDirections actionProfileFragment2ToSupportFragment() {
    return new ActionOnlyNavDirections(R.id.action_profileFragment2_to_supportFragment);
  }

  @NonNull
  public static NavDirections actionProfileFragment2ToChatListFragment() {
    return new ActionOnlyNavDirections(R.id.action_profileFragment2_to_chatListFragment);
  }

  @NonNull
  public static NavDirections actionProfileFragment2ToRankHistoryFragment() {
    return new ActionOnlyNavDirections(R.id.action_profileFragment2_to_rankHistoryFragment);
  }

  @NonNull
  public static NavDirections actionProfileFragment2ToShopFragment2() {
    return new ActionOnlyNavDirections(R.id.action_profileFragment2_to_shopFragment2);
  }

  @NonNull
  public static NavDirections actionProfileFragment2ToQuestionMainTabFragment22() {
    return new ActionOnlyNavDirections(R.id.action_profileFragment2_to_questionMainTabFragment22);
  }

  @NonNull
  public static NavDirections actionProfileFragment2ToMyZZFragment() {
    return new ActionOnlyNavDirections(R.id.action_profileFragment2_to_myZZFragment);
  }

  @NonNull
  public static NavDirections actionProfileFragment2ToHowZZWorks() {
    return new ActionOnlyNavDirections(R.id.action_profileFragment2_to_howZZWorks);
  }

  @NonNull
  public static NavDirections actionProfileFragment2ToFAQ() {
    return new ActionOnlyNavDirections(R.id.action_profileFragment2_to_FAQ);
  }

  @NonNull
  public static NavDirections actionProfileFragment2ToChatFragment2() {
    return new ActionOnlyNavDirections(R.id.action_profileFragment2_to_chatFragment2);
  }

  /**
   * The id and arguments come from ZzGraphDirections rather than from this class, so changing the
   * global action there changes what both entry points return.
   */
  @NonNull
  public static NavDirections actionGlobalQuestionMainTabFragment2() {
    return ZzGraphDirections.actionGlobalQuestionMainTabFragment2();
  }

  @NonNull
  public static NavDirections actionGlobalUserChat() {
    return ZzGraphDirections.actionGlobalUserChat();
  }

  /**
   * Every one of the nine values is required. A null string makes the constructor throw
   * IllegalArgumentException, so no half-filled direction is ever returned.
   */
  @NonNull
  public static ActionProfileFragment2ToProfileUpdateFragment actionProfileFragment2ToProfileUpdateFragment(
      @NonNull String mFirstName, @NonNull String mLastName, @NonNull String mUserId,
      @NonNull String mTelephone, @NonNull String mEmail, int mGender, int mAge, int mDescribe,
      @NonNull String mRegion) {
    return new ActionProfileFragment2ToProfileUpdateFragment(mFirstName, mLastName, mUserId,
        mTelephone, mEmail, mGender, mAge, mDescribe, mRegion);
  }

  @NonNull
  public static ActionProfileFragment2ToFriendsMainTabFragment actionProfileFragment2ToFriendsMainTabFragment(
      @NonNull String status) {
    return new ActionProfileFragment2ToFriendsMainTabFragment(status);
  }

  /**
   * A primitive boolean cannot be null, so this factory never throws.
   */
  @NonNull
  public static ActionProfileFragment2ToRatingFragment actionProfileFragment2ToRatingFragment(
      boolean isQuality) {
    return new ActionProfileFragment2ToRatingFragment(isQuality);
  }

  /**
   * Both strings are required. Because the constructor checks queID first, passing null for both
   * reports queID in the exception message.
   */
  @NonNull
  public static ActionProfileFragment2ToLike actionProfileFragment2ToLike(@NonNull String queID,
      @NonNull String liketype) {
    return new ActionProfileFragment2ToLike(queID, liketype);
  }

  @NonNull
  public static ActionProfileFragment2ToPrivacyPolicy2 actionProfileFragment2ToPrivacyPolicy2(
      @NonNull String from) {
    return new ActionProfileFragment2ToPrivacyPolicy2(from);
  }

  /**
   * The argument map is filled with all nine keys in the constructor, and nothing ever removes a
   * key. So for instances made here, every containsKey check below is true and every getter finds
   * a value.
   */
  public static class ActionProfileFragment2ToProfileUpdateFragment implements NavDirections {
    /**
     * The raw HashMap mixes String and boxed Integer values under one type. Each getter casts back
     * to the type its setter stored, so storing a different type under a key would fail with
     * ClassCastException on read.
     */
    private final HashMap arguments = new HashMap();

    private ActionProfileFragment2ToProfileUpdateFragment(@NonNull String mFirstName,
        @NonNull String mLastName, @NonNull String mUserId, @NonNull String mTelephone,
        @NonNull String mEmail, int mGender, int mAge, int mDescribe, @NonNull String mRegion) {
      // Each string is checked just before it is stored. The message names the argument, which
      // points to the caller's first null value.
      if (mFirstName == null) {
        throw new IllegalArgumentException("Argument \"mFirstName\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("mFirstName", mFirstName);
      if (mLastName == null) {
        throw new IllegalArgumentException("Argument \"mLastName\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("mLastName", mLastName);
      if (mUserId == null) {
        throw new IllegalArgumentException("Argument \"mUserId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("mUserId", mUserId);
      if (mTelephone == null) {
        throw new IllegalArgumentException("Argument \"mTelephone\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("mTelephone", mTelephone);
      if (mEmail == null) {
        throw new IllegalArgumentException("Argument \"mEmail\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("mEmail", mEmail);
      // The ints are autoboxed to Integer with no range check, so zero, negative values and
      // Integer.MIN_VALUE are all accepted and passed through unchanged.
      this.arguments.put("mGender", mGender);
      this.arguments.put("mAge", mAge);
      this.arguments.put("mDescribe", mDescribe);
      if (mRegion == null) {
        throw new IllegalArgumentException("Argument \"mRegion\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("mRegion", mRegion);
    }

    /**
     * Setters change this same instance and return it for chaining. Since equals and hashCode read
     * the map, changing an instance already held in a hash-based collection leaves it under its
     * old hash.
     */
    @NonNull
    public ActionProfileFragment2ToProfileUpdateFragment setMFirstName(@NonNull String mFirstName) {
      if (mFirstName == null) {
        throw new IllegalArgumentException("Argument \"mFirstName\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("mFirstName", mFirstName);
      return this;
    }

    @NonNull
    public ActionProfileFragment2ToProfileUpdateFragment setMLastName(@NonNull String mLastName) {
      if (mLastName == null) {
        throw new IllegalArgumentException("Argument \"mLastName\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("mLastName", mLastName);
      return this;
    }

    @NonNull
    public ActionProfileFragment2ToProfileUpdateFragment setMUserId(@NonNull String mUserId) {
      if (mUserId == null) {
        throw new IllegalArgumentException("Argument \"mUserId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("mUserId", mUserId);
      return this;
    }

    @NonNull
    public ActionProfileFragment2ToProfileUpdateFragment setMTelephone(@NonNull String mTelephone) {
      if (mTelephone == null) {
        throw new IllegalArgumentException("Argument \"mTelephone\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("mTelephone", mTelephone);
      return this;
    }

    @NonNull
    public ActionProfileFragment2ToProfileUpdateFragment setMEmail(@NonNull String mEmail) {
      if (mEmail == null) {
        throw new IllegalArgumentException("Argument \"mEmail\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("mEmail", mEmail);
      return this;
    }

    /**
     * The int setters need no null check, because a primitive is boxed to a non-null Integer.
     */
    @NonNull
    public ActionProfileFragment2ToProfileUpdateFragment setMGender(int mGender) {
      this.arguments.put("mGender", mGender);
      return this;
    }

    @NonNull
    public ActionProfileFragment2ToProfileUpdateFragment setMAge(int mAge) {
      this.arguments.put("mAge", mAge);
      return this;
    }

    @NonNull
    public ActionProfileFragment2ToProfileUpdateFragment setMDescribe(int mDescribe) {
      this.arguments.put("mDescribe", mDescribe);
      return this;
    }

    @NonNull
    public ActionProfileFragment2ToProfileUpdateFragment setMRegion(@NonNull String mRegion) {
      if (mRegion == null) {
        throw new IllegalArgumentException("Argument \"mRegion\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("mRegion", mRegion);
      return this;
    }

    /**
     * A fresh Bundle is built on every call, so changes made to the returned Bundle never reach
     * the map, while later setter calls do show up in the next call. Strings go in through
     * putString and ints through putInt under the same key names, so the destination must read
     * them with matching types and keys.
     */
    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("mFirstName")) {
        String mFirstName = (String) arguments.get("mFirstName");
        __result.putString("mFirstName", mFirstName);
      }
      if (arguments.containsKey("mLastName")) {
        String mLastName = (String) arguments.get("mLastName");
        __result.putString("mLastName", mLastName);
      }
      if (arguments.containsKey("mUserId")) {
        String mUserId = (String) arguments.get("mUserId");
        __result.putString("mUserId", mUserId);
      }
      if (arguments.containsKey("mTelephone")) {
        String mTelephone = (String) arguments.get("mTelephone");
        __result.putString("mTelephone", mTelephone);
      }
      if (arguments.containsKey("mEmail")) {
        String mEmail = (String) arguments.get("mEmail");
        __result.putString("mEmail", mEmail);
      }
      if (arguments.containsKey("mGender")) {
        // The (int) cast on an Object unboxes the stored Integer. This works only because
        // setMGender and the constructor store an int under this key.
        int mGender = (int) arguments.get("mGender");
        __result.putInt("mGender", mGender);
      }
      if (arguments.containsKey("mAge")) {
        int mAge = (int) arguments.get("mAge");
        __result.putInt("mAge", mAge);
      }
      if (arguments.containsKey("mDescribe")) {
        int mDescribe = (int) arguments.get("mDescribe");
        __result.putInt("mDescribe", mDescribe);
      }
      if (arguments.containsKey("mRegion")) {
        String mRegion = (String) arguments.get("mRegion");
        __result.putString("mRegion", mRegion);
      }
      return __result;
    }

    /**
     * The id is constant for this class, so two instances differ only by their argument values.
     */
    @Override
    @IdRes
    public int getActionId() {
      return R.id.action_profileFragment2_to_profileUpdateFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getMFirstName() {
      return (String) arguments.get("mFirstName");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getMLastName() {
      return (String) arguments.get("mLastName");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getMUserId() {
      return (String) arguments.get("mUserId");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getMTelephone() {
      return (String) arguments.get("mTelephone");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getMEmail() {
      return (String) arguments.get("mEmail");
    }

    /**
     * Unboxing would throw NullPointerException if the key were missing, but the constructor
     * always stores it.
     */
    @SuppressWarnings("unchecked")
    public int getMGender() {
      return (int) arguments.get("mGender");
    }

    @SuppressWarnings("unchecked")
    public int getMAge() {
      return (int) arguments.get("mAge");
    }

    @SuppressWarnings("unchecked")
    public int getMDescribe() {
      return (int) arguments.get("mDescribe");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getMRegion() {
      return (String) arguments.get("mRegion");
    }

    /**
     * After checking identity and exact class, each argument is compared twice: first whether both
     * maps hold the key, then the value itself. The action id is compared last. Because getClass
     * is compared, two different direction classes are never equal, even when their arguments
     * match.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionProfileFragment2ToProfileUpdateFragment that = (ActionProfileFragment2ToProfileUpdateFragment) object;
      if (arguments.containsKey("mFirstName") != that.arguments.containsKey("mFirstName")) {
        return false;
      }
      // This null-safe comparison treats two null values as equal. The constructor and setters
      // never store null, but the comparison still guards against it.
      if (getMFirstName() != null ? !getMFirstName().equals(that.getMFirstName()) : that.getMFirstName() != null) {
        return false;
      }
      if (arguments.containsKey("mLastName") != that.arguments.containsKey("mLastName")) {
        return false;
      }
      if (getMLastName() != null ? !getMLastName().equals(that.getMLastName()) : that.getMLastName() != null) {
        return false;
      }
      if (arguments.containsKey("mUserId") != that.arguments.containsKey("mUserId")) {
        return false;
      }
      if (getMUserId() != null ? !getMUserId().equals(that.getMUserId()) : that.getMUserId() != null) {
        return false;
      }
      if (arguments.containsKey("mTelephone") != that.arguments.containsKey("mTelephone")) {
        return false;
      }
      if (getMTelephone() != null ? !getMTelephone().equals(that.getMTelephone()) : that.getMTelephone() != null) {
        return false;
      }
      if (arguments.containsKey("mEmail") != that.arguments.containsKey("mEmail")) {
        return false;
      }
      if (getMEmail() != null ? !getMEmail().equals(that.getMEmail()) : that.getMEmail() != null) {
        return false;
      }
      if (arguments.containsKey("mGender") != that.arguments.containsKey("mGender")) {
        return false;
      }
      // Ints are compared with != on the unboxed values, so two equal numbers match even when they
      // are different Integer objects.
      if (getMGender() != that.getMGender()) {
        return false;
      }
      if (arguments.containsKey("mAge") != that.arguments.containsKey("mAge")) {
        return false;
      }
      if (getMAge() != that.getMAge()) {
        return false;
      }
      if (arguments.containsKey("mDescribe") != that.arguments.containsKey("mDescribe")) {
        return false;
      }
      if (getMDescribe() != that.getMDescribe()) {
        return false;
      }
      if (arguments.containsKey("mRegion") != that.arguments.containsKey("mRegion")) {
        return false;
      }
      if (getMRegion() != null ? !getMRegion().equals(that.getMRegion()) : that.getMRegion() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    /**
     * Starting from 1, each field is folded in as 31 * result + fieldHash, in the same order
     * equals checks them, and the action id is added last. Overflow simply wraps in int
     * arithmetic. Equal instances always give equal hashes, because every field that equals
     * compares is hashed here.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getMFirstName() != null ? getMFirstName().hashCode() : 0);
      result = 31 * result + (getMLastName() != null ? getMLastName().hashCode() : 0);
      result = 31 * result + (getMUserId() != null ? getMUserId().hashCode() : 0);
      result = 31 * result + (getMTelephone() != null ? getMTelephone().hashCode() : 0);
      result = 31 * result + (getMEmail() != null ? getMEmail().hashCode() : 0);
      result = 31 * result + getMGender();
      result = 31 * result + getMAge();
      result = 31 * result + getMDescribe();
      result = 31 * result + (getMRegion() != null ? getMRegion().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    /**
     * Prints every argument value, including email and telephone, after the action id, in the
     * order the constructor takes them.
     */
    @Override
    public String toString() {
      return "ActionProfileFragment2ToProfileUpdateFragment(actionId=" + getActionId() + "){"
          + "mFirstName=" + getMFirstName()
          + ", mLastName=" + getMLastName()
          + ", mUserId=" + getMUserId()
          + ", mTelephone=" + getMTelephone()
          + ", mEmail=" + getMEmail()
          + ", mGender=" + getMGender()
          + ", mAge=" + getMAge()
          + ", mDescribe=" + getMDescribe()
          + ", mRegion=" + getMRegion()
          + "}";
    }
  }

  /**
   * Carries one required status string to the friends tab action. It follows the same map,
   * null-check and Bundle pattern as the profile update class.
   */
  public static class ActionProfileFragment2ToFriendsMainTabFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionProfileFragment2ToFriendsMainTabFragment(@NonNull String status) {
      if (status == null) {
        throw new IllegalArgumentException("Argument \"status\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("status", status);
    }

    /**
     * Replaces status in place and returns this instance. A null value throws, and the old value
     * stays.
     */
    @NonNull
    public ActionProfileFragment2ToFriendsMainTabFragment setStatus(@NonNull String status) {
      if (status == null) {
        throw new IllegalArgumentException("Argument \"status\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("status", status);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // A fresh Bundle holds only the status string, under the key "status".
      Bundle __result = new Bundle();
      if (arguments.containsKey("status")) {
        String status = (String) arguments.get("status");
        __result.putString("status", status);
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.action_profileFragment2_to_friendsMainTabFragment;
    }

    /**
     * The status getter never returns null, because both the constructor and setStatus reject
     * null.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public String getStatus() {
      return (String) arguments.get("status");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionProfileFragment2ToFriendsMainTabFragment that = (ActionProfileFragment2ToFriendsMainTabFragment) object;
      if (arguments.containsKey("status") != that.arguments.containsKey("status")) {
        return false;
      }
      // Status strings are compared with equals, so two separate strings with the same characters
      // make the directions equal.
      if (getStatus() != null ? !getStatus().equals(that.getStatus()) : that.getStatus() != null) {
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
      result = 31 * result + (getStatus() != null ? getStatus().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionProfileFragment2ToFriendsMainTabFragment(actionId=" + getActionId() + "){"
          + "status=" + getStatus()
          + "}";
    }
  }

  /**
   * Carries a single boolean. The map stores it as a boxed Boolean, and no null check is needed on
   * either path in.
   */
  public static class ActionProfileFragment2ToRatingFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionProfileFragment2ToRatingFragment(boolean isQuality) {
      this.arguments.put("isQuality", isQuality);
    }

    @NonNull
    public ActionProfileFragment2ToRatingFragment setIsQuality(boolean isQuality) {
      this.arguments.put("isQuality", isQuality);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("isQuality")) {
        // The cast unboxes the stored Boolean, which the constructor always sets, so a missing key
        // cannot occur here.
        boolean isQuality = (boolean) arguments.get("isQuality");
        __result.putBoolean("isQuality", isQuality);
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.action_profileFragment2_to_ratingFragment;
    }

    /**
     * The value comes from the constructor or from setIsQuality, whichever ran last.
     */
    @SuppressWarnings("unchecked")
    public boolean getIsQuality() {
      return (boolean) arguments.get("isQuality");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionProfileFragment2ToRatingFragment that = (ActionProfileFragment2ToRatingFragment) object;
      if (arguments.containsKey("isQuality") != that.arguments.containsKey("isQuality")) {
        return false;
      }
      if (getIsQuality() != that.getIsQuality()) {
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
      result = 31 * result + (getIsQuality() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionProfileFragment2ToRatingFragment(actionId=" + getActionId() + "){"
          + "isQuality=" + getIsQuality()
          + "}";
    }
  }

  /**
   * Carries two required strings, queID and liketype. Both go into the map and then into the
   * Bundle as strings under those exact keys.
   */
  public static class ActionProfileFragment2ToLike implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionProfileFragment2ToLike(@NonNull String queID, @NonNull String liketype) {
      if (queID == null) {
        throw new IllegalArgumentException("Argument \"queID\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("queID", queID);
      if (liketype == null) {
        throw new IllegalArgumentException("Argument \"liketype\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("liketype", liketype);
    }

    /**
     * Each setter checks only its own value, so calling setQueID does not re-check liketype, and
     * the other value is kept.
     */
    @NonNull
    public ActionProfileFragment2ToLike setQueID(@NonNull String queID) {
      if (queID == null) {
        throw new IllegalArgumentException("Argument \"queID\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("queID", queID);
      return this;
    }

    @NonNull
    public ActionProfileFragment2ToLike setLiketype(@NonNull String liketype) {
      if (liketype == null) {
        throw new IllegalArgumentException("Argument \"liketype\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("liketype", liketype);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // Keys are copied in the order queID, then liketype. Bundle lookups are by key, so this
      // order has no effect on the destination.
      Bundle __result = new Bundle();
      if (arguments.containsKey("queID")) {
        String queID = (String) arguments.get("queID");
        __result.putString("queID", queID);
      }
      if (arguments.containsKey("liketype")) {
        String liketype = (String) arguments.get("liketype");
        __result.putString("liketype", liketype);
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.action_profileFragment2_to_like;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getQueID() {
      return (String) arguments.get("queID");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getLiketype() {
      return (String) arguments.get("liketype");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      // Both strings must match and the action id must be the same. A difference in either string
      // makes the directions unequal.
      ActionProfileFragment2ToLike that = (ActionProfileFragment2ToLike) object;
      if (arguments.containsKey("queID") != that.arguments.containsKey("queID")) {
        return false;
      }
      if (getQueID() != null ? !getQueID().equals(that.getQueID()) : that.getQueID() != null) {
        return false;
      }
      if (arguments.containsKey("liketype") != that.arguments.containsKey("liketype")) {
        return false;
      }
      if (getLiketype() != null ? !getLiketype().equals(that.getLiketype()) : that.getLiketype() != null) {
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
      // The order of hashing matters. Swapping the values of queID and liketype usually changes
      // the hash, because the first value is multiplied by 31 once more.
      result = 31 * result + (getQueID() != null ? getQueID().hashCode() : 0);
      result = 31 * result + (getLiketype() != null ? getLiketype().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionProfileFragment2ToLike(actionId=" + getActionId() + "){"
          + "queID=" + getQueID()
          + ", liketype=" + getLiketype()
          + "}";
    }
  }

  /**
   * Carries one required string named from to the privacy policy action. A null value is refused
   * in both the constructor and setFrom.
   */
  public static class ActionProfileFragment2ToPrivacyPolicy2 implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionProfileFragment2ToPrivacyPolicy2(@NonNull String from) {
      if (from == null) {
        throw new IllegalArgumentException("Argument \"from\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("from", from);
    }

    @NonNull
    public ActionProfileFragment2ToPrivacyPolicy2 setFrom(@NonNull String from) {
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
      // The Bundle gets only the from key, so any other value the destination expects will be
      // absent from it.
      Bundle __result = new Bundle();
      if (arguments.containsKey("from")) {
        String from = (String) arguments.get("from");
        __result.putString("from", from);
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.action_profileFragment2_to_privacyPolicy2;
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
      ActionProfileFragment2ToPrivacyPolicy2 that = (ActionProfileFragment2ToPrivacyPolicy2) object;
      if (arguments.containsKey("from") != that.arguments.containsKey("from")) {
        return false;
      }
      // A null-safe string comparison. It agrees with hashCode, which also treats a null value as
      // 0.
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
      int result = 1;
      result = 31 * result + (getFrom() != null ? getFrom().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionProfileFragment2ToPrivacyPolicy2(actionId=" + getActionId() + "){"
          + "from=" + getFrom()
          + "}";
    }
  }
}
