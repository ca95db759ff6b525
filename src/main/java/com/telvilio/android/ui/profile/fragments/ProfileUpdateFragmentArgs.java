/*
 * Converts nine navigation arguments between a typed object, a Bundle and a SavedStateHandle, and
 * validates them as it does so. The arguments are six non-null strings and three ints, and every
 * value is stored in one HashMap keyed by the argument name. fromBundle and fromSavedStateHandle
 * fill that map and reject any missing key or null string. toBundle and toSavedStateHandle write
 * the map back out under the same keys. The nested Builder keeps its own map: it is seeded either
 * from an existing instance or from a complete argument list, and build copies it into a new
 * instance. The typed getters, equals, hashCode and toString all read through that single map.
 */
package com.telvilio.android.ui.profile.fragments;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class ProfileUpdateFragmentArgs implements NavArgs {
  /**
   * Holds String values and boxed Integer values under the nine argument names. Every instance
   * reached through the two factories or the Builder holds all nine keys, and the int getters
   * depend on that because unboxing an absent entry throws NullPointerException.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Leaves the map empty. Only the two factory methods use it, and each of them fills every key or
   * throws before returning.
   */
  private ProfileUpdateFragmentArgs() {
  }

  /**
   * Copies the entries into this instance's own map, so setters called on the Builder after build
   * do not reach an instance already built.
   */
  @SuppressWarnings("unchecked")
  private ProfileUpdateFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  /**
   * Reads the keys in a fixed order, from mFirstName through mRegion. The first key that is
   * missing, or a string key that holds null, throws IllegalArgumentException, so a partly filled
   * result is never returned.
   */
  @NonNull
  public static ProfileUpdateFragmentArgs fromBundle(@NonNull Bundle bundle) {
    ProfileUpdateFragmentArgs __result = new ProfileUpdateFragmentArgs();
    // Set before the first read so that any unparcelling the reads trigger uses this class's
    // loader.
    bundle.setClassLoader(ProfileUpdateFragmentArgs.class.getClassLoader());
    // containsKey separates an absent key, which gets the "missing" message, from a key that is
    // present but null, which gets the "non-null" message.
    if (bundle.containsKey("mFirstName")) {
      String mFirstName;
      mFirstName = bundle.getString("mFirstName");
      if (mFirstName == null) {
        throw new IllegalArgumentException("Argument \"mFirstName\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("mFirstName", mFirstName);
    } else {
      throw new IllegalArgumentException("Required argument \"mFirstName\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("mLastName")) {
      String mLastName;
      mLastName = bundle.getString("mLastName");
      if (mLastName == null) {
        throw new IllegalArgumentException("Argument \"mLastName\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("mLastName", mLastName);
    } else {
      throw new IllegalArgumentException("Required argument \"mLastName\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("mUserId")) {
      String mUserId;
      mUserId = bundle.getString("mUserId");
      if (mUserId == null) {
        throw new IllegalArgumentException("Argument \"mUserId\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("mUserId", mUserId);
    } else {
      throw new IllegalArgumentException("Required argument \"mUserId\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("mTelephone")) {
      String mTelephone;
      mTelephone = bundle.getString("mTelephone");
      if (mTelephone == null) {
        throw new IllegalArgumentException("Argument \"mTelephone\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("mTelephone", mTelephone);
    } else {
      throw new IllegalArgumentException("Required argument \"mTelephone\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("mEmail")) {
      String mEmail;
      mEmail = bundle.getString("mEmail");
      if (mEmail == null) {
        throw new IllegalArgumentException("Argument \"mEmail\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("mEmail", mEmail);
    } else {
      throw new IllegalArgumentException("Required argument \"mEmail\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("mGender")) {
      int mGender;
      // Ints get no null check. Bundle.getInt returns 0 when the key is present but holds a value
      // that is not an int, so that case yields 0 rather than an exception.
      mGender = bundle.getInt("mGender");
      __result.arguments.put("mGender", mGender);
    } else {
      throw new IllegalArgumentException("Required argument \"mGender\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("mAge")) {
      int mAge;
      mAge = bundle.getInt("mAge");
      __result.arguments.put("mAge", mAge);
    } else {
      throw new IllegalArgumentException("Required argument \"mAge\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("mDescribe")) {
      int mDescribe;
      mDescribe = bundle.getInt("mDescribe");
      __result.arguments.put("mDescribe", mDescribe);
    } else {
      throw new IllegalArgumentException("Required argument \"mDescribe\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("mRegion")) {
      String mRegion;
      mRegion = bundle.getString("mRegion");
      if (mRegion == null) {
        throw new IllegalArgumentException("Argument \"mRegion\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("mRegion", mRegion);
    } else {
      throw new IllegalArgumentException("Required argument \"mRegion\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  /**
   * Applies the same key order and the same messages as fromBundle, but reads from a
   * SavedStateHandle, so no class loader step is needed.
   */
  @SuppressWarnings("unchecked")
  @NonNull
  public static ProfileUpdateFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    ProfileUpdateFragmentArgs __result = new ProfileUpdateFragmentArgs();
    if (savedStateHandle.contains("mFirstName")) {
      String mFirstName;
      // get is generic, so the declared type of the variable decides the cast. A stored value of
      // another type throws ClassCastException here.
      mFirstName = savedStateHandle.get("mFirstName");
      if (mFirstName == null) {
        throw new IllegalArgumentException("Argument \"mFirstName\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("mFirstName", mFirstName);
    } else {
      throw new IllegalArgumentException("Required argument \"mFirstName\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("mLastName")) {
      String mLastName;
      mLastName = savedStateHandle.get("mLastName");
      if (mLastName == null) {
        throw new IllegalArgumentException("Argument \"mLastName\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("mLastName", mLastName);
    } else {
      throw new IllegalArgumentException("Required argument \"mLastName\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("mUserId")) {
      String mUserId;
      mUserId = savedStateHandle.get("mUserId");
      if (mUserId == null) {
        throw new IllegalArgumentException("Argument \"mUserId\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("mUserId", mUserId);
    } else {
      throw new IllegalArgumentException("Required argument \"mUserId\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("mTelephone")) {
      String mTelephone;
      mTelephone = savedStateHandle.get("mTelephone");
      if (mTelephone == null) {
        throw new IllegalArgumentException("Argument \"mTelephone\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("mTelephone", mTelephone);
    } else {
      throw new IllegalArgumentException("Required argument \"mTelephone\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("mEmail")) {
      String mEmail;
      mEmail = savedStateHandle.get("mEmail");
      if (mEmail == null) {
        throw new IllegalArgumentException("Argument \"mEmail\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("mEmail", mEmail);
    } else {
      throw new IllegalArgumentException("Required argument \"mEmail\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("mGender")) {
      int mGender;
      // Assigning to an int unboxes the stored value. A stored null therefore throws
      // NullPointerException here, not the IllegalArgumentException that the string keys throw.
      mGender = savedStateHandle.get("mGender");
      __result.arguments.put("mGender", mGender);
    } else {
      throw new IllegalArgumentException("Required argument \"mGender\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("mAge")) {
      int mAge;
      mAge = savedStateHandle.get("mAge");
      __result.arguments.put("mAge", mAge);
    } else {
      throw new IllegalArgumentException("Required argument \"mAge\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("mDescribe")) {
      int mDescribe;
      mDescribe = savedStateHandle.get("mDescribe");
      __result.arguments.put("mDescribe", mDescribe);
    } else {
      throw new IllegalArgumentException("Required argument \"mDescribe\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("mRegion")) {
      String mRegion;
      mRegion = savedStateHandle.get("mRegion");
      if (mRegion == null) {
        throw new IllegalArgumentException("Argument \"mRegion\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("mRegion", mRegion);
    } else {
      throw new IllegalArgumentException("Required argument \"mRegion\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  /**
   * The cast result is non-null on every instance, because each path that builds one rejects null
   * strings.
   */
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
   * Unboxes the stored Integer. The key is present on every instance, so this does not throw.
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
   * Writes each present key with the put method that matches its type. Because all nine keys are
   * always present, passing the result to fromBundle gives back an object equal to this one.
   */
  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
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
   * Mirrors toBundle on a fresh SavedStateHandle, with the ints stored boxed. fromSavedStateHandle
   * can read the result back into an equal object.
   */
  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("mFirstName")) {
      String mFirstName = (String) arguments.get("mFirstName");
      __result.set("mFirstName", mFirstName);
    }
    if (arguments.containsKey("mLastName")) {
      String mLastName = (String) arguments.get("mLastName");
      __result.set("mLastName", mLastName);
    }
    if (arguments.containsKey("mUserId")) {
      String mUserId = (String) arguments.get("mUserId");
      __result.set("mUserId", mUserId);
    }
    if (arguments.containsKey("mTelephone")) {
      String mTelephone = (String) arguments.get("mTelephone");
      __result.set("mTelephone", mTelephone);
    }
    if (arguments.containsKey("mEmail")) {
      String mEmail = (String) arguments.get("mEmail");
      __result.set("mEmail", mEmail);
    }
    if (arguments.containsKey("mGender")) {
      int mGender = (int) arguments.get("mGender");
      __result.set("mGender", mGender);
    }
    if (arguments.containsKey("mAge")) {
      int mAge = (int) arguments.get("mAge");
      __result.set("mAge", mAge);
    }
    if (arguments.containsKey("mDescribe")) {
      int mDescribe = (int) arguments.get("mDescribe");
      __result.set("mDescribe", mDescribe);
    }
    if (arguments.containsKey("mRegion")) {
      String mRegion = (String) arguments.get("mRegion");
      __result.set("mRegion", mRegion);
    }
    return __result;
  }

  /**
   * Requires the exact same class, so an instance of a subclass is never equal to this one. Each
   * key is then compared by presence and value in declaration order, and the method stops at the
   * first difference.
   */
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ProfileUpdateFragmentArgs that = (ProfileUpdateFragmentArgs) object;
    // Presence is compared before the value, so two instances differ if only one of them holds the
    // key.
    if (arguments.containsKey("mFirstName") != that.arguments.containsKey("mFirstName")) {
      return false;
    }
    // Strings are compared with equals, with null handled on both sides, so two distinct String
    // objects with the same text count as equal.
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
    // The ints are compared as unboxed values with !=, not as Integer references.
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
    return true;
  }

  /**
   * Folds the nine values in the same order that equals uses, with result = 31 * result + h
   * starting at 1. For example, if mFirstName hashes to 2, the first step gives 31*1+2 = 33, and
   * the next step multiplies 33 by 31 before adding mLastName's hash. Overflow wraps silently.
   */
  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getMFirstName() != null ? getMFirstName().hashCode() : 0);
    result = 31 * result + (getMLastName() != null ? getMLastName().hashCode() : 0);
    result = 31 * result + (getMUserId() != null ? getMUserId().hashCode() : 0);
    result = 31 * result + (getMTelephone() != null ? getMTelephone().hashCode() : 0);
    result = 31 * result + (getMEmail() != null ? getMEmail().hashCode() : 0);
    // Each int contributes its own value as its hash.
    result = 31 * result + getMGender();
    result = 31 * result + getMAge();
    result = 31 * result + getMDescribe();
    result = 31 * result + (getMRegion() != null ? getMRegion().hashCode() : 0);
    return result;
  }

  /**
   * Prints all nine values in declaration order. The string values, including mTelephone and
   * mEmail, appear exactly as stored.
   */
  @Override
  public String toString() {
    return "ProfileUpdateFragmentArgs{"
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

  /**
   * Mutable counterpart of the outer class. It can be seeded from an existing instance or from all
   * nine values, changed through setters that chain, and turned into a snapshot with build.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Copies the original's map, so later setters change only this builder and never the original.
     */
    @SuppressWarnings("unchecked")
    public Builder(@NonNull ProfileUpdateFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    /**
     * Checks the strings in parameter order and stores each value before checking the next. If a
     * null is found the constructor throws, and the partly filled builder is never handed out.
     */
    @SuppressWarnings("unchecked")
    public Builder(@NonNull String mFirstName, @NonNull String mLastName, @NonNull String mUserId,
        @NonNull String mTelephone, @NonNull String mEmail, int mGender, int mAge, int mDescribe,
        @NonNull String mRegion) {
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
      this.arguments.put("mGender", mGender);
      this.arguments.put("mAge", mAge);
      this.arguments.put("mDescribe", mDescribe);
      if (mRegion == null) {
        throw new IllegalArgumentException("Argument \"mRegion\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("mRegion", mRegion);
    }

    /**
     * The private constructor copies the map, so the builder can be reused: later setters affect
     * only later builds.
     */
    @NonNull
    public ProfileUpdateFragmentArgs build() {
      ProfileUpdateFragmentArgs result = new ProfileUpdateFragmentArgs(arguments);
      return result;
    }

    /**
     * Replaces one value and rejects null with the same message the factories use. Returns this so
     * that calls can be chained.
     */
    @NonNull
    public Builder setMFirstName(@NonNull String mFirstName) {
      if (mFirstName == null) {
        throw new IllegalArgumentException("Argument \"mFirstName\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("mFirstName", mFirstName);
      return this;
    }

    @NonNull
    public Builder setMLastName(@NonNull String mLastName) {
      if (mLastName == null) {
        throw new IllegalArgumentException("Argument \"mLastName\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("mLastName", mLastName);
      return this;
    }

    @NonNull
    public Builder setMUserId(@NonNull String mUserId) {
      if (mUserId == null) {
        throw new IllegalArgumentException("Argument \"mUserId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("mUserId", mUserId);
      return this;
    }

    @NonNull
    public Builder setMTelephone(@NonNull String mTelephone) {
      if (mTelephone == null) {
        throw new IllegalArgumentException("Argument \"mTelephone\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("mTelephone", mTelephone);
      return this;
    }

    @NonNull
    public Builder setMEmail(@NonNull String mEmail) {
      if (mEmail == null) {
        throw new IllegalArgumentException("Argument \"mEmail\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("mEmail", mEmail);
      return this;
    }

    /**
     * Accepts any int. None of the three int setters checks the range of its value.
     */
    @NonNull
    public Builder setMGender(int mGender) {
      this.arguments.put("mGender", mGender);
      return this;
    }

    @NonNull
    public Builder setMAge(int mAge) {
      this.arguments.put("mAge", mAge);
      return this;
    }

    @NonNull
    public Builder setMDescribe(int mDescribe) {
      this.arguments.put("mDescribe", mDescribe);
      return this;
    }

    @NonNull
    public Builder setMRegion(@NonNull String mRegion) {
      if (mRegion == null) {
        throw new IllegalArgumentException("Argument \"mRegion\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("mRegion", mRegion);
      return this;
    }

    /**
     * Reads the builder's current value. Both constructors store every key, so the int getters
     * below can unbox without throwing.
     */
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
  }
}
