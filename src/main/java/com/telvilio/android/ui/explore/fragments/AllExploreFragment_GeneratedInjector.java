/*
 * Declares one method through which an AllExploreFragment has its dependencies injected.
 */
package com.telvilio.android.ui.explore.fragments;

public interface AllExploreFragment_GeneratedInjector {
  void injectAllExploreFragment(AllExploreFragment fragment);
}
