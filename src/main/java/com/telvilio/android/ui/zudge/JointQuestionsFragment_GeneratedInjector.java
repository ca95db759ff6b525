package com.telvilio.android.ui.zudge;

/**
 * Hilt implements this on a component to fill the injected fields of JointQuestionsFragment.
 */
public interface JointQuestionsFragment_GeneratedInjector {
  void injectJointQuestionsFragment(JointQuestionsFragment jointQuestionsFragment);
}
