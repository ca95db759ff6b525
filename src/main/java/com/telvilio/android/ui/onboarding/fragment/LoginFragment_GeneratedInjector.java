package com.telvilio.android.ui.onboarding.fragment;

/**
 * Hilt implements this on a component to fill the injected fields of LoginFragment.
 */
public interface LoginFragment_GeneratedInjector {
  void injectLoginFragment(LoginFragment loginFragment);
}
