/*
 * Reads and writes the from argument. fromBundle is the only way to build an instance, and it
 * throws IllegalArgumentException when the key is absent or its value is null, so getFrom returns
 * a non-null value.
 */
package com.telvilio.android.ui.my_zz.fragments.myzz;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

/**
 * Arguments of the My ZZ tabs screen: from ("pending" or "history"), required and non-null, as
 * MyZZFragmentDirections.actionMyZZFragmentToMyZZMainTabFragment2 puts it.
 */
public class MyZZMainTabFragmentArgs implements NavArgs {
  /**
   * Raw map keyed by argument name; only from is ever stored.
   */
  @NonNull
  private final HashMap arguments = new HashMap();

  private MyZZMainTabFragmentArgs() {
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static MyZZMainTabFragmentArgs fromBundle(@NonNull Bundle bundle) {
    MyZZMainTabFragmentArgs __result = new MyZZMainTabFragmentArgs();
    // Lets the bundle resolve classes with this app's class loader before values are read.
    bundle.setClassLoader(MyZZMainTabFragmentArgs.class.getClassLoader());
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

  @NonNull
  public String getFrom() {
    return (String) arguments.get("from");
  }

  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Every instance is built by fromBundle and holds from, so this branch is always taken.
    if (arguments.containsKey("from")) {
      __result.putString("from", (String) arguments.get("from"));
    }
    return __result;
  }
}
