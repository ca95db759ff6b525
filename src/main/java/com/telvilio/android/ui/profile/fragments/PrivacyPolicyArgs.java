/*
 * Reads and writes the single from argument of the privacy policy screen. fromBundle checks a
 * Bundle and turns it into an instance, getFrom reads the value back, and toBundle rebuilds a
 * Bundle from the stored map.
 */
package com.telvilio.android.ui.profile.fragments;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

/**
 * Arguments of the privacy policy screen: from, the page title or the address to show, required
 * and non-null.
 */
public class PrivacyPolicyArgs implements NavArgs {
  /**
   * Keyed by argument name, and fromBundle stores from under the key from.
   */
  @NonNull
  private final HashMap arguments = new HashMap();

  private PrivacyPolicyArgs() {
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static PrivacyPolicyArgs fromBundle(@NonNull Bundle bundle) {
    PrivacyPolicyArgs __result = new PrivacyPolicyArgs();
    // Set so that any values the bundle unparcels resolve with this app's class loader.
    bundle.setClassLoader(PrivacyPolicyArgs.class.getClassLoader());
    if (bundle.containsKey("from")) {
      String from;
      from = bundle.getString("from");
      // A present but null value is rejected just like a missing key, so getFrom never returns
      // null for an instance built by fromBundle.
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
    return (String) arguments.get("from");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // As a round trip, a bundle with from set to x yields an instance whose toBundle holds from =
    // x again.
    if (arguments.containsKey("from")) {
      String from = (String) arguments.get("from");
      __result.putString("from", from);
    }
    return __result;
  }
}
