/*
 * Declares the single method that injects dependencies into an UpdatePasswordFragment.
 */
package com.telvilio.android.ui.profile.fragments;

public interface UpdatePasswordFragment_GeneratedInjector {
  void injectUpdatePasswordFragment(UpdatePasswordFragment updatePasswordFragment);
}
