/*
 * Exposes two global navigation actions as static methods, each of which delegates to
 * ZzGraphDirections and returns its NavDirections unchanged. The private constructor prevents
 * instantiation.
 */
package com.telvilio.android.ui.profile.fragments;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.telvilio.android.ZzGraphDirections;

public class ProfileUpdateFragmentDirections {
  private ProfileUpdateFragmentDirections() {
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
