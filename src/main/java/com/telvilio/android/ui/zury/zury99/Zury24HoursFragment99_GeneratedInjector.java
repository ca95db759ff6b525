/*
 * An entry point that the fragment-scoped Hilt component implements, so that component can supply
 * dependencies to Zury24HoursFragment99.
 */
package com.telvilio.android.ui.zury.zury99;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = Zury24HoursFragment99.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface Zury24HoursFragment99_GeneratedInjector {
  /**
   * Fills the given fragment's injected members from bindings available in the fragment component.
   */
  void injectZury24HoursFragment99(Zury24HoursFragment99 zury24HoursFragment99);
}
