package com.telvilio.android.ui.random;

/**
 * Hilt implements this on a component to fill the injected fields of RandomQuestionViewFragment.
 */
public interface RandomQuestionViewFragment_GeneratedInjector {
  void injectRandomQuestionViewFragment(RandomQuestionViewFragment randomQuestionViewFragment);
}
