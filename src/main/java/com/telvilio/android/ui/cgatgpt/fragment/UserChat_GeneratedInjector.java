package com.telvilio.android.ui.cgatgpt.fragment;

/**
 * Hilt implements this on a component to fill the injected fields of UserChat.
 */
public interface UserChat_GeneratedInjector {
  void injectUserChat(UserChat userChat);
}
