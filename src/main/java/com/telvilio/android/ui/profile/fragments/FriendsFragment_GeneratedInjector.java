package com.telvilio.android.ui.profile.fragments;

/**
 * Hilt implements this on a component to fill the injected fields of FriendsFragment.
 */
public interface FriendsFragment_GeneratedInjector {
  void injectFriendsFragment(FriendsFragment friendsFragment);
}
