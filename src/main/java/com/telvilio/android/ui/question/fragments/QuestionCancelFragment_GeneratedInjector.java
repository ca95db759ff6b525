/*
 * Declares one method that injects dependencies into a given QuestionCancelFragment.
 */
package com.telvilio.android.ui.question.fragments;

public interface QuestionCancelFragment_GeneratedInjector {
  void injectQuestionCancelFragment(QuestionCancelFragment questionCancelFragment);
}
