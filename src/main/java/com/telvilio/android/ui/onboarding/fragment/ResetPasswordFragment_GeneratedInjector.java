package com.telvilio.android.ui.onboarding.fragment;

/**
 * Hilt implements this on a component to fill the injected fields of ResetPasswordFragment.
 */
public interface ResetPasswordFragment_GeneratedInjector {
  void injectResetPasswordFragment(ResetPasswordFragment resetPasswordFragment);
}
