/*
 * Declares one method that injects dependencies into a given QuestionMainTabFragment.
 */
package com.telvilio.android.ui.question.fragments;

public interface QuestionMainTabFragment_GeneratedInjector {
  void injectQuestionMainTabFragment(QuestionMainTabFragment questionMainTabFragment);
}
