package com.telvilio.android.ui.onboarding.fragment;

/**
 * Hilt implements this on a component to fill the injected fields of SignUpStep2Fragment.
 */
public interface SignUpStep2Fragment_GeneratedInjector {
  void injectSignUpStep2Fragment(SignUpStep2Fragment signUpStep2Fragment);
}
