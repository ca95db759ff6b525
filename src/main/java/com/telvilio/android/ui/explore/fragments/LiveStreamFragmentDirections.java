/*
 * Static factories for two global navigation actions, each forwarding unchanged to
 * ZzGraphDirections, so any change to those actions is made there.
 */
package com.telvilio.android.ui.explore.fragments;

import androidx.navigation.NavDirections;

import com.telvilio.android.ZzGraphDirections;

public class LiveStreamFragmentDirections {
  private LiveStreamFragmentDirections() {
  }

  public static NavDirections actionGlobalQuestionMainTabFragment2() {
    return ZzGraphDirections.actionGlobalQuestionMainTabFragment2();
  }

  public static NavDirections actionGlobalUserChat() {
    return ZzGraphDirections.actionGlobalUserChat();
  }
}
