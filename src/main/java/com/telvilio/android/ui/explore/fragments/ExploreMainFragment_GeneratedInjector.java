/*
 * Declares the hook that injects dependencies into an ExploreMainFragment instance.
 */
package com.telvilio.android.ui.explore.fragments;

public interface ExploreMainFragment_GeneratedInjector {
  void injectExploreMainFragment(ExploreMainFragment exploreMainFragment);
}
