/*
 * Declares a Hilt entry point, installed in the fragment component, whose single method lets that
 * component inject dependencies into a Zury24HoursFragment instance.
 */
package com.telvilio.android.ui.zury;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = Zury24HoursFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface Zury24HoursFragment_GeneratedInjector {
  void injectZury24HoursFragment(Zury24HoursFragment zury24HoursFragment);
}
