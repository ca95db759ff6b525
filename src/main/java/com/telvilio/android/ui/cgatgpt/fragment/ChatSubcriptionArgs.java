package com.telvilio.android.ui.cgatgpt.fragment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

/**
 * Safe Args arguments of chatSubcription, the subscription plans screen (WithoutLoginSubcription)
 * opened from userChat: the question, the conversation id and number, as ChatBordArgs holds them.
 */
public class ChatSubcriptionArgs implements NavArgs {
  @NonNull
  private final ChatBordArgs arguments;

  private ChatSubcriptionArgs(@NonNull ChatBordArgs arguments) {
    this.arguments = arguments;
  }

  @NonNull
  public static ChatSubcriptionArgs fromBundle(@NonNull Bundle bundle) {
    return new ChatSubcriptionArgs(ChatBordArgs.fromBundle(bundle));
  }

  @NonNull
  public String getTitle() {
    return arguments.getTitle();
  }

  @NonNull
  public String getTitleId() {
    return arguments.getTitleId();
  }

  @NonNull
  public String getRandomno() {
    return arguments.getRandomno();
  }

  @NonNull
  public Bundle toBundle() {
    return arguments.toBundle();
  }
}
