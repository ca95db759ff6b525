package com.telvilio.android.ui.profile.fragments;

/**
 * Hilt implements this on a component to fill the injected fields of BlockedUsers.
 */
public interface BlockedUsers_GeneratedInjector {
  void injectBlockedUsers(BlockedUsers blockedUsers);
}
