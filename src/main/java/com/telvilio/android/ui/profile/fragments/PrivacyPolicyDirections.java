/*
 * Provides static factories that return the two global routes built by ZzGraphDirections; the
 * private constructor prevents instances, and the class defines no local actions or arguments.
 */
package com.telvilio.android.ui.profile.fragments;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.telvilio.android.ZzGraphDirections;

public class PrivacyPolicyDirections {
  private PrivacyPolicyDirections() {
  }

  @NonNull
  public static NavDirections actionGlobalQuestionMainTabFragment2() {
    return ZzGraphDirections.actionGlobalQuestionMainTabFragment2();
  }

  @NonNull
  public static NavDirections actionGlobalUserChat() {
    return ZzGraphDirections.actionGlobalUserChat();
  }
}
