/*
 * Holds a destination's two required String arguments. fromBundle validates userID and then
 * userName and copies them into a private map, and toBundle writes them back. Keys are checked in
 * that order, so if both are absent the exception names userID.
 */
package com.telvilio.android.ui.profile.fragments;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

/**
 * Arguments of the screen of another user's followers: userID and userName, both required and non-null.
 */
public class OtherFollowerFragmentArgs implements NavArgs {
  @NonNull
  private final HashMap arguments = new HashMap();

  private OtherFollowerFragmentArgs() {
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static OtherFollowerFragmentArgs fromBundle(@NonNull Bundle bundle) {
    OtherFollowerFragmentArgs __result = new OtherFollowerFragmentArgs();
    // Fixes the Bundle's class loader before it is read, so unparcelling uses this app's classes.
    bundle.setClassLoader(OtherFollowerFragmentArgs.class.getClassLoader());
    for (String key : new String[] {"userID", "userName"}) {
      if (!bundle.containsKey(key)) {
        throw new IllegalArgumentException("Required argument \"" + key + "\" is missing and does not have an android:defaultValue");
      }
      // getString yields null both for a key stored with null and for a value of another type, and
      // either case throws below.
      String value = bundle.getString(key);
      if (value == null) {
        throw new IllegalArgumentException("Argument \"" + key + "\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put(key, value);
    }
    return __result;
  }

  @NonNull
  public String getUserID() {
    return (String) arguments.get("userID");
  }

  @NonNull
  public String getUserName() {
    return (String) arguments.get("userName");
  }

  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // The map holds only the keys fromBundle validated, so the output mirrors the input strings.
    for (Object key : arguments.keySet()) {
      __result.putString((String) key, (String) arguments.get(key));
    }
    return __result;
  }
}
