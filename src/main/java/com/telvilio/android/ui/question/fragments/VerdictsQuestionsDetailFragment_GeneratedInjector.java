/*
 * Declares one method that injects dependencies into a given VerdictsQuestionsDetailFragment
 * instance.
 */
package com.telvilio.android.ui.question.fragments;

public interface VerdictsQuestionsDetailFragment_GeneratedInjector {
  void injectVerdictsQuestionsDetailFragment(
      VerdictsQuestionsDetailFragment verdictsQuestionsDetailFragment);
}
