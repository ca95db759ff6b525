/*
 * Declares the hook a dependency-injection component implements to inject into a given ChatBord.
 */
package com.telvilio.android.ui.cgatgpt.fragment;

public interface ChatBord_GeneratedInjector {
  void injectChatBord(ChatBord chatBord);
}
