package com.telvilio.android.ui.random;

/**
 * Hilt implements this on a component to fill the injected fields of RandomQuestionFragment.
 */
public interface RandomQuestionFragment_GeneratedInjector {
  void injectRandomQuestionFragment(RandomQuestionFragment randomQuestionFragment);
}
