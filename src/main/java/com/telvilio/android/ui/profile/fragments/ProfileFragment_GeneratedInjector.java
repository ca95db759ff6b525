/*
 * Declares one method that receives a ProfileFragment to inject into.
 */
package com.telvilio.android.ui.profile.fragments;

public interface ProfileFragment_GeneratedInjector {
  void injectProfileFragment(ProfileFragment arg0);
}
