/*
 * An entry point that the fragment-scoped Hilt component implements, so that component can supply
 * dependencies to Zury24HoursFragmentEnter.
 */
package com.telvilio.android.ui.zury.zuryEnter;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = Zury24HoursFragmentEnter.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface Zury24HoursFragmentEnter_GeneratedInjector {
  /**
   * Fills the given fragment's injected members from bindings available in the fragment component.
   */
  void injectZury24HoursFragmentEnter(Zury24HoursFragmentEnter zury24HoursFragmentEnter);
}
