package com.telvilio.android.ui.onboarding.activity;

/**
 * Hilt implements this on a component to fill the injected fields of OnBoardingActivity.
 */
public interface OnBoardingActivity_GeneratedInjector {
  void injectOnBoardingActivity(OnBoardingActivity onBoardingActivity);
}
