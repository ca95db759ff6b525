/*
 * Carries a single required boolean, isQuality, between a typed object, a Bundle and a
 * SavedStateHandle, using the same map-backed pattern as the other argument classes. The factories
 * throw IllegalArgumentException when the key is absent. The Builder keeps its own map, and build
 * copies it into a new instance.
 */
package com.telvilio.android.ui.profile.fragments;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class RatingFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private RatingFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private RatingFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  public static RatingFragmentArgs fromBundle(@NonNull Bundle bundle) {
    RatingFragmentArgs __result = new RatingFragmentArgs();
    // Set before the read so that any unparcelling the read triggers uses this class's loader.
    bundle.setClassLoader(RatingFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("isQuality")) {
      boolean isQuality;
      // Bundle.getBoolean returns false when the key holds a value that is not a boolean, so that
      // case reads as false rather than throwing.
      isQuality = bundle.getBoolean("isQuality");
      __result.arguments.put("isQuality", isQuality);
    } else {
      throw new IllegalArgumentException("Required argument \"isQuality\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static RatingFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    RatingFragmentArgs __result = new RatingFragmentArgs();
    if (savedStateHandle.contains("isQuality")) {
      boolean isQuality;
      // Assigning to a boolean unboxes the stored value. A stored null throws
      // NullPointerException, and a value of another type throws ClassCastException.
      isQuality = savedStateHandle.get("isQuality");
      __result.arguments.put("isQuality", isQuality);
    } else {
      throw new IllegalArgumentException("Required argument \"isQuality\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  /**
   * Unboxes the stored Boolean. Every instance holds the key, so this does not throw.
   */
  @SuppressWarnings("unchecked")
  public boolean getIsQuality() {
    return (boolean) arguments.get("isQuality");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("isQuality")) {
      boolean isQuality = (boolean) arguments.get("isQuality");
      __result.putBoolean("isQuality", isQuality);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("isQuality")) {
      boolean isQuality = (boolean) arguments.get("isQuality");
      __result.set("isQuality", isQuality);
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
    RatingFragmentArgs that = (RatingFragmentArgs) object;
    // Presence is compared before the value, so two instances differ if only one of them holds the
    // key.
    if (arguments.containsKey("isQuality") != that.arguments.containsKey("isQuality")) {
      return false;
    }
    if (getIsQuality() != that.getIsQuality()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Maps true to 1 and false to 0 before folding, so true gives 31*1+1 = 32 and false gives 31.
    result = 31 * result + (getIsQuality() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "RatingFragmentArgs{"
        + "isQuality=" + getIsQuality()
        + "}";
  }

  /**
   * Mutable counterpart of the outer class. build copies the map, so later setters do not change
   * instances that were already built.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull RatingFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    /**
     * Stores the value at once, so build always yields an instance that holds the isQuality key.
     */
    @SuppressWarnings("unchecked")
    public Builder(boolean isQuality) {
      this.arguments.put("isQuality", isQuality);
    }

    @NonNull
    public RatingFragmentArgs build() {
      RatingFragmentArgs result = new RatingFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setIsQuality(boolean isQuality) {
      this.arguments.put("isQuality", isQuality);
      return this;
    }

    @SuppressWarnings("unchecked")
    public boolean getIsQuality() {
      return (boolean) arguments.get("isQuality");
    }
  }
}
