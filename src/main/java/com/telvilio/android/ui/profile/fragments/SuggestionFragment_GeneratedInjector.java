/*
 * Declares the single method that injects dependencies into a SuggestionFragment.
 */
package com.telvilio.android.ui.profile.fragments;

public interface SuggestionFragment_GeneratedInjector {
  void injectSuggestionFragment(SuggestionFragment suggestionFragment);
}
