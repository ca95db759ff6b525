/*
 * Declares a single method that receives a ZudgeQuestionFragment; implementers decide what is
 * supplied to that instance.
 */
package com.telvilio.android.ui.zudge;

public interface ZudgeQuestionFragment_GeneratedInjector {
  void injectZudgeQuestionFragment(ZudgeQuestionFragment zudgeQuestionFragment);
}
