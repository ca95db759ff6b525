/*
 * Static factories only, with a private constructor blocking instances: two global navigation
 * actions, each returned straight from ZzGraphDirections.
 */
package com.telvilio.android.ui.explore.fragments;

import androidx.navigation.NavDirections;

import com.telvilio.android.ZzGraphDirections;

public class VerdictDetailsFragmentDirections {
  private VerdictDetailsFragmentDirections() {
  }

  public static NavDirections actionGlobalQuestionMainTabFragment2() {
    return ZzGraphDirections.actionGlobalQuestionMainTabFragment2();
  }

  public static NavDirections actionGlobalUserChat() {
    return ZzGraphDirections.actionGlobalUserChat();
  }
}
