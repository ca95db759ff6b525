package com.telvilio.android.ui.profile.fragments;

/**
 * Hilt implements this on a component to fill the injected fields of OtherFollowerFragment.
 */
public interface OtherFollowerFragment_GeneratedInjector {
  void injectOtherFollowerFragment(OtherFollowerFragment otherFollowerFragment);
}
