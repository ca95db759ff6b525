/*
 * Declares one void method that takes a JointMeQuestionsFragment to inject.
 */
package com.telvilio.android.ui.question.fragments;

public interface JointMeQuestionsFragment_GeneratedInjector {
  void injectJointMeQuestionsFragment(JointMeQuestionsFragment jointMeQuestionsFragment);
}
