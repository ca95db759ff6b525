/*
 * Static factories for two global navigation actions; both return whatever ZzGraphDirections
 * gives, so their behaviour is defined there.
 */
package com.telvilio.android.ui.explore.fragments;

import androidx.navigation.NavDirections;

import com.telvilio.android.ZzGraphDirections;

public class RecordVideoPlayDirections {
  private RecordVideoPlayDirections() {
  }

  public static NavDirections actionGlobalQuestionMainTabFragment2() {
    return ZzGraphDirections.actionGlobalQuestionMainTabFragment2();
  }

  public static NavDirections actionGlobalUserChat() {
    return ZzGraphDirections.actionGlobalUserChat();
  }
}
