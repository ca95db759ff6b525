package com.telvilio.android.ui.zury;

/**
 * Hilt implements this on a component to fill the injected fields of ZuryQuestionDetailsFragment.
 */
public interface ZuryQuestionDetailsFragment_GeneratedInjector {
  void injectZuryQuestionDetailsFragment(ZuryQuestionDetailsFragment zuryQuestionDetailsFragment);
}
