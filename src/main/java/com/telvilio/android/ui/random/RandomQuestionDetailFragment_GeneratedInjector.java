package com.telvilio.android.ui.random;

/**
 * Hilt implements this on a component to fill the injected fields of RandomQuestionDetailFragment.
 */
public interface RandomQuestionDetailFragment_GeneratedInjector {
  void injectRandomQuestionDetailFragment(RandomQuestionDetailFragment randomQuestionDetailFragment);
}
