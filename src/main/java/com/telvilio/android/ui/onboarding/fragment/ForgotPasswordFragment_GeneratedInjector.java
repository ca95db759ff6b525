package com.telvilio.android.ui.onboarding.fragment;

/**
 * Hilt implements this on a component to fill the injected fields of ForgotPasswordFragment.
 */
public interface ForgotPasswordFragment_GeneratedInjector {
  void injectForgotPasswordFragment(ForgotPasswordFragment forgotPasswordFragment);
}
