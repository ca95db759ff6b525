/*
 * Declares the hook a dependency-injection component implements to inject into a given
 * BuyCreditFragment.
 */
package com.telvilio.android.ui.buycredit;

public interface BuyCreditFragment_GeneratedInjector {
  void injectBuyCreditFragment(
      BuyCreditFragment buyCreditFragment);
}
