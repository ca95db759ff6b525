/*
 * Supplies the navigation actions for the chat screen by passing both straight through to
 * ZzGraphDirections, so the global actions are defined once.
 */
package com.telvilio.android.ui.chat.fragments;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.telvilio.android.ZzGraphDirections;

public class ChatFragmentDirections {
  /**
   * Private constructor, since only the static factory methods are used.
   */
  private ChatFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionGlobalUserChat() {
    return ZzGraphDirections.actionGlobalUserChat();
  }

  @NonNull
  public static NavDirections actionGlobalQuestionMainTabFragment2() {
    return ZzGraphDirections.actionGlobalQuestionMainTabFragment2();
  }
}
