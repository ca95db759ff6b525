package com.telvilio.android.ui.profile.fragments;

/**
 * Hilt implements this on a component to fill the injected fields of FollowersFragment.
 */
public interface FollowersFragment_GeneratedInjector {
  void injectFollowersFragment(FollowersFragment followersFragment);
}
