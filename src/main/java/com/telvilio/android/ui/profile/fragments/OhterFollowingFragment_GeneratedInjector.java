package com.telvilio.android.ui.profile.fragments;

/**
 * Hilt implements this on a component to fill the injected fields of OhterFollowingFragment.
 */
public interface OhterFollowingFragment_GeneratedInjector {
  void injectOhterFollowingFragment(OhterFollowingFragment ohterFollowingFragment);
}
