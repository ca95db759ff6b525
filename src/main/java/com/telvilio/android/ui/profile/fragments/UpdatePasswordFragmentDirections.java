/*
 * Gives the password update screen the two graph-wide navigation actions by delegating each call
 * to ZzGraphDirections. The private constructor limits the class to static use.
 */
package com.telvilio.android.ui.profile.fragments;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.telvilio.android.ZzGraphDirections;

public class UpdatePasswordFragmentDirections {
  private UpdatePasswordFragmentDirections() {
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
