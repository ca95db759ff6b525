/*
 * Supplies navigation actions for ChatBord: one local action to UserChat, plus two that forward to
 * ZzGraphDirections. Callers pass the result to a NavController.
 */
package com.telvilio.android.ui.cgatgpt.fragment;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.telvilio.android.R;
import com.telvilio.android.ZzGraphDirections;

public class ChatBordDirections {
  private ChatBordDirections() {
  }

  @NonNull
  public static NavDirections actionChatBordToUserChat() {
    // Carries only an action id and no arguments; the ChatBordArgs values are not forwarded to
    // UserChat.
    return new ActionOnlyNavDirections(R.id.action_chatBord_to_userChat);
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
