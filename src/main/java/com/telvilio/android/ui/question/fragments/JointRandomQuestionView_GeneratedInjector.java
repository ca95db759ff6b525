/*
 * Declares one void method that takes a JointRandomQuestionView to inject.
 */
package com.telvilio.android.ui.question.fragments;

public interface JointRandomQuestionView_GeneratedInjector {
  void injectJointRandomQuestionView(JointRandomQuestionView jointRandomQuestionView);
}
