/*
 * Exposes the two graph-wide navigation actions from the LinkOpenPage screen, each forwarded
 * unchanged to ZzGraphDirections.
 */
package com.telvilio.android.ui.question.fragments;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.telvilio.android.ZzGraphDirections;

public class LinkOpenPageDirections {
  /**
   * Private, so the class holds static methods only.
   */
  private LinkOpenPageDirections() {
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
