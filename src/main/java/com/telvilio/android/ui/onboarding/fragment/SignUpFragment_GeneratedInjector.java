package com.telvilio.android.ui.onboarding.fragment;

/**
 * Hilt implements this on a component to fill the injected fields of SignUpFragment.
 */
public interface SignUpFragment_GeneratedInjector {
  void injectSignUpFragment(SignUpFragment signUpFragment);
}
