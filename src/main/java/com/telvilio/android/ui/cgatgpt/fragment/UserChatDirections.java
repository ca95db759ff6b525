/*
 * Builds navigation requests out of the userChat screen. The three actions to the chat screens and
 * the subscription screen share one Action class that packs title, titleId and randomno into a
 * Bundle through ChatBordArgs, while the two global actions are handed on to ZzGraphDirections.
 */
package com.telvilio.android.ui.cgatgpt.fragment;

import android.os.Bundle;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.telvilio.android.R;
import com.telvilio.android.ZzGraphDirections;

/**
 * Safe Args directions of userChat: the three actions carry the question (title), the id of a
 * past conversation (title_id) and the conversation number (randomno), as ChatBordArgs reads them.
 */
public class UserChatDirections {
  /**
   * Private, so the class serves only through its static factories.
   */
  private UserChatDirections() {
  }

  @NonNull
  public static NavDirections actionUserChatToChatBord(@NonNull String title,
      @NonNull String titleId, @NonNull String randomno) {
    return new Action(R.id.action_userChat_to_chatBord, title, titleId, randomno);
  }

  @NonNull
  public static NavDirections actionUserChatToChatBortWithoutTitel(@NonNull String title,
      @NonNull String titleId, @NonNull String randomno) {
    return new Action(R.id.action_userChat_to_chatBortWithoutTitel, title, titleId, randomno);
  }

  @NonNull
  public static NavDirections actionUserChatToChatSubcription(@NonNull String title,
      @NonNull String titleId, @NonNull String randomno) {
    return new Action(R.id.action_userChat_to_chatSubcription, title, titleId, randomno);
  }

  @NonNull
  public static NavDirections actionGlobalQuestionMainTabFragment2() {
    return ZzGraphDirections.actionGlobalQuestionMainTabFragment2();
  }

  @NonNull
  public static NavDirections actionGlobalUserChat() {
    return ZzGraphDirections.actionGlobalUserChat();
  }

  private static final class Action implements NavDirections {
    private final int actionId;
    private final Bundle arguments;

    /**
     * Building the Bundle through ChatBordArgs.Builder lets the target read it back with
     * ChatBordArgs.fromBundle, as ChatSubcriptionArgs does; the Bundle is made once here and the
     * same instance is returned on every getArguments call.
     */
    private Action(int actionId, String title, String titleId, String randomno) {
      this.actionId = actionId;
      this.arguments = new ChatBordArgs.Builder(title, titleId, randomno).build().toBundle();
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      return arguments;
    }

    @Override
    @IdRes
    public int getActionId() {
      return actionId;
    }
  }
}
