package com.telvilio.android.ui.splash.activity;

/**
 * Hilt implements this on a component to fill the injected fields of SplashActivity.
 */
public interface SplashActivity_GeneratedInjector {
  void injectSplashActivity(SplashActivity splashActivity);
}
