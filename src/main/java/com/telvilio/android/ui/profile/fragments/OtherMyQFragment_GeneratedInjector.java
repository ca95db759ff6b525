/*
 * Hilt entry point installed in the fragment component; through injectOtherMyQFragment, Hilt
 * supplies OtherMyQFragment's injected members.
 */
package com.telvilio.android.ui.profile.fragments;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = OtherMyQFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface OtherMyQFragment_GeneratedInjector {
  void injectOtherMyQFragment(OtherMyQFragment fragment);
}
