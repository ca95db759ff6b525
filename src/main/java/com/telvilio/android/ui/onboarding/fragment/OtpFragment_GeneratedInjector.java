package com.telvilio.android.ui.onboarding.fragment;

/**
 * Hilt implements this on a component to fill the injected fields of OtpFragment.
 */
public interface OtpFragment_GeneratedInjector {
  void injectOtpFragment(OtpFragment otpFragment);
}
