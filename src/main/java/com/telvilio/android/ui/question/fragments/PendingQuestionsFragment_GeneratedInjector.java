/*
 * Declares one method that injects dependencies into a given PendingQuestionsFragment.
 */
package com.telvilio.android.ui.question.fragments;

public interface PendingQuestionsFragment_GeneratedInjector {
  void injectPendingQuestionsFragment(PendingQuestionsFragment pendingQuestionsFragment);
}
