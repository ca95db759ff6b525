/*
 * Hilt entry point in the fragment component through which Hilt injects the members of
 * MyZZPendingFragment.
 */
package com.telvilio.android.ui.my_zz.fragments.myzz;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface MyZZPendingFragment_GeneratedInjector {
  void injectMyZZPendingFragment(MyZZPendingFragment myZZPendingFragment);
}
