/*
 * Declares one method that injects dependencies into a given MeAndOtherDetailPage.
 */
package com.telvilio.android.ui.question.fragments;

public interface MeAndOtherDetailPage_GeneratedInjector {
  void injectMeAndOtherDetailPage(MeAndOtherDetailPage meAndOtherDetailPage);
}
