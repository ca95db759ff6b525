/*
 * Declares one void method through which an implementer receives a ProfileUpdateFragment.
 */
package com.telvilio.android.ui.profile.fragments;

public interface ProfileUpdateFragment_GeneratedInjector {
  void injectProfileUpdateFragment(ProfileUpdateFragment fragment);
}
