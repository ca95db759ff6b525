/*
 * Declares the one method through which a SignUpStep3Fragment receives its injected members.
 */
package com.telvilio.android.ui.onboarding.fragment;

public interface SignUpStep3Fragment_GeneratedInjector {
  void injectSignUpStep3Fragment(SignUpStep3Fragment signUpStep3Fragment);
}
