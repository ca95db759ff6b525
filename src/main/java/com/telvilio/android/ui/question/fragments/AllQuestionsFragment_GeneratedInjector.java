/*
 * Declares one void method that takes an AllQuestionsFragment to inject.
 */
package com.telvilio.android.ui.question.fragments;

public interface AllQuestionsFragment_GeneratedInjector {
  void injectAllQuestionsFragment(AllQuestionsFragment allQuestionsFragment);
}
