/*
 * Declares one method that injects dependencies into a given VerdictsQuestionsFragment.
 */
package com.telvilio.android.ui.question.fragments;

public interface VerdictsQuestionsFragment_GeneratedInjector {
  void injectVerdictsQuestionsFragment(VerdictsQuestionsFragment verdictsQuestionsFragment);
}
