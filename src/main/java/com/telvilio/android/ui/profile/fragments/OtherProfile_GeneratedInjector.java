/*
 * Hilt entry point in the fragment component; through injectOtherProfile, Hilt fills in
 * OtherProfile's injected members when the fragment is set up.
 */
package com.telvilio.android.ui.profile.fragments;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = OtherProfile.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface OtherProfile_GeneratedInjector {
  void injectOtherProfile(OtherProfile fragment);
}
