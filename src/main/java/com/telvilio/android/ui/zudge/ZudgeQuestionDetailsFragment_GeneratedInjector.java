/*
 * Declares a single method that receives a ZudgeQuestionDetailsFragment; implementers decide what
 * is supplied to that instance.
 */
package com.telvilio.android.ui.zudge;

public interface ZudgeQuestionDetailsFragment_GeneratedInjector {
  void injectZudgeQuestionDetailsFragment(
      ZudgeQuestionDetailsFragment zudgeQuestionDetailsFragment);
}
