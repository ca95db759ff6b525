/*
 * Holds the destination's single required String argument, from, and converts it between a Bundle,
 * a SavedStateHandle and this object. fromBundle and fromSavedStateHandle throw
 * IllegalArgumentException when from is absent or null. As a result, every instance built by them
 * or by Builder holds a non-null from. toBundle and toSavedStateHandle write it back under the
 * same key. Builder copies an existing instance or starts from a value, and build hands a snapshot
 * of its map to a new instance.
 */
package com.telvilio.android.ui.shop.fragments;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

/**
 * Safe Args arguments of the product details screen: one required string, from (the product id).
 */
public class ShopDetailsFragmentArgs implements NavArgs {
  /**
   * Raw map from argument name to value; "from" is its only key.
   */
  private final HashMap arguments = new HashMap();

  private ShopDetailsFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private ShopDetailsFragmentArgs(HashMap argumentsMap) {
    // Copies the entries, so later changes to the Builder's map do not reach this instance.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  public static ShopDetailsFragmentArgs fromBundle(@NonNull Bundle bundle) {
    ShopDetailsFragmentArgs __result = new ShopDetailsFragmentArgs();
    // Sets the class loader the Bundle uses when it unparcels values.
    bundle.setClassLoader(ShopDetailsFragmentArgs.class.getClassLoader());
    // Two failure cases: the key is missing, or it maps to null; either throws instead of leaving
    // from unset.
    if (bundle.containsKey("from")) {
      String from;
      from = bundle.getString("from");
      if (from == null) {
        throw new IllegalArgumentException("Argument \"from\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("from", from);
    } else {
      throw new IllegalArgumentException("Required argument \"from\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static ShopDetailsFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    ShopDetailsFragmentArgs __result = new ShopDetailsFragmentArgs();
    if (savedStateHandle.contains("from")) {
      String from;
      // SavedStateHandle.get is generic, so the String type is assumed here and a mismatched value
      // fails with ClassCastException.
      from = savedStateHandle.get("from");
      if (from == null) {
        throw new IllegalArgumentException("Argument \"from\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("from", from);
    } else {
      throw new IllegalArgumentException("Required argument \"from\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getFrom() {
    // Never null for instances made by this class's factories or Builder, since each requires
    // from.
    return (String) arguments.get("from");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Always true for instances made here, so the key is always written.
    if (arguments.containsKey("from")) {
      String from = (String) arguments.get("from");
      __result.putString("from", from);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("from")) {
      String from = (String) arguments.get("from");
      __result.set("from", from);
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
    ShopDetailsFragmentArgs that = (ShopDetailsFragmentArgs) object;
    // Checks presence first, then compares values null-safely below.
    if (arguments.containsKey("from") != that.arguments.containsKey("from")) {
      return false;
    }
    if (getFrom() != null ? !getFrom().equals(that.getFrom()) : that.getFrom() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Starts at 1 and folds in from's hash; for from "a" (hash 97) the result is 31 * 1 + 97 =
    // 128.
    result = 31 * result + (getFrom() != null ? getFrom().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ShopDetailsFragmentArgs{"
        + "from=" + getFrom()
        + "}";
  }

  /**
   * Mutable counterpart used to create or alter arguments before building an immutable-looking
   * instance.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull ShopDetailsFragmentArgs original) {
      // Copies the original's map, so setFrom on the builder leaves the original unchanged.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull String from) {
      if (from == null) {
        throw new IllegalArgumentException("Argument \"from\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("from", from);
    }

    @NonNull
    public ShopDetailsFragmentArgs build() {
      // Each build gets its own copy of the map, so one builder can produce several independent
      // instances.
      ShopDetailsFragmentArgs result = new ShopDetailsFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setFrom(@NonNull String from) {
      if (from == null) {
        throw new IllegalArgumentException("Argument \"from\" is marked as non-null but was passed a null value.");
      }
      // Replaces the previous value; the null check keeps the non-null rule.
      this.arguments.put("from", from);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getFrom() {
      return (String) arguments.get("from");
    }
  }
}
