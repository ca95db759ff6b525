/*
 * Offers only the two graph-wide actions for this screen, returning the NavDirections that
 * ZzGraphDirections builds, so the destinations match the other screens' own global actions.
 */
package com.telvilio.android.ui.profile.fragments;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.telvilio.android.ZzGraphDirections;

public class OtherMyzzFragmentDirections {
  private OtherMyzzFragmentDirections() {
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
