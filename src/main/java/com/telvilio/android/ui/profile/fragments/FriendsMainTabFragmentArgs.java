/*
 * Reads and writes the one status navigation argument. fromBundle checks a Bundle and stores
 * status in a private map; getStatus reads it back and toBundle copies it into a new Bundle, so a
 * toBundle then fromBundle round trip keeps the value.
 */
package com.telvilio.android.ui.profile.fragments;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

/**
 * Arguments of the friends screen: status, "following" or "follower" for the tab to open, required
 * and non-null.
 */
public class FriendsMainTabFragmentArgs implements NavArgs {
  @NonNull
  private final HashMap arguments = new HashMap();

  private FriendsMainTabFragmentArgs() {
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static FriendsMainTabFragmentArgs fromBundle(@NonNull Bundle bundle) {
    FriendsMainTabFragmentArgs __result = new FriendsMainTabFragmentArgs();
    // The class loader is set before any read, so the Bundle unparcels with this class's loader.
    bundle.setClassLoader(FriendsMainTabFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("status")) {
      String status;
      status = bundle.getString("status");
      // A present key mapped to null fails too, not only a missing key.
      if (status == null) {
        throw new IllegalArgumentException("Argument \"status\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("status", status);
    } else {
      throw new IllegalArgumentException("Required argument \"status\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getStatus() {
    return (String) arguments.get("status");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Always true for instances from fromBundle, which either stored status or threw.
    if (arguments.containsKey("status")) {
      String status = (String) arguments.get("status");
      __result.putString("status", status);
    }
    return __result;
  }
}
