package com.telvilio.android.ui.cgatgpt.fragment;

/**
 * Hilt implements this on a component to fill the injected fields of ChatSubcription.
 */
public interface ChatSubcription_GeneratedInjector {
  void injectChatSubcription(ChatSubcription chatSubcription);
}
