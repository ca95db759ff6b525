/*
 * Declares one void method that takes a JointOtherQuestionFragment to inject.
 */
package com.telvilio.android.ui.question.fragments;

public interface JointOtherQuestionFragment_GeneratedInjector {
  void injectJointOtherQuestionFragment(JointOtherQuestionFragment jointOtherQuestionFragment);
}
