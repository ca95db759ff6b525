/*
 * Supplies the navigation actions for the chat list screen. The two global actions come unchanged
 * from ZzGraphDirections, while the move to chatShowFragment is a local action built here.
 */
package com.telvilio.android.ui.chat.fragments;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.telvilio.android.R;
import com.telvilio.android.ZzGraphDirections;

public class ChatListFragmentDirections {
  private ChatListFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionGlobalUserChat() {
    return ZzGraphDirections.actionGlobalUserChat();
  }

  @NonNull
  public static NavDirections actionGlobalQuestionMainTabFragment2() {
    return ZzGraphDirections.actionGlobalQuestionMainTabFragment2();
  }

  @NonNull
  public static NavDirections actionChatListFragmentToChatShowFragment() {
    // ActionOnlyNavDirections carries no arguments, so the destination receives an empty Bundle
    // and must not expect any values.
    return new ActionOnlyNavDirections(R.id.action_chatListFragment_to_chatShowFragment);
  }
}
