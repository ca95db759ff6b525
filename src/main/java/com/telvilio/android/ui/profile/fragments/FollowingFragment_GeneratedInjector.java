package com.telvilio.android.ui.profile.fragments;

/**
 * Hilt implements this on a component to fill the injected fields of FollowingFragment.
 */
public interface FollowingFragment_GeneratedInjector {
  void injectFollowingFragment(FollowingFragment followingFragment);
}
