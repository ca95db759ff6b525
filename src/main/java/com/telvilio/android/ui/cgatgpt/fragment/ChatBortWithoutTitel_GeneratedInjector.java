package com.telvilio.android.ui.cgatgpt.fragment;

/**
 * Hilt implements this on a component to fill the injected fields of ChatBortWithoutTitel.
 */
public interface ChatBortWithoutTitel_GeneratedInjector {
  void injectChatBortWithoutTitel(ChatBortWithoutTitel chatBortWithoutTitel);
}
