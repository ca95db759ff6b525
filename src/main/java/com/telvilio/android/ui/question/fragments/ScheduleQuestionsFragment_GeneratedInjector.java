/*
 * Declares one method that injects dependencies into a given ScheduleQuestionsFragment.
 */
package com.telvilio.android.ui.question.fragments;

public interface ScheduleQuestionsFragment_GeneratedInjector {
  void injectScheduleQuestionsFragment(ScheduleQuestionsFragment scheduleQuestionsFragment);
}
