/*
 * Hilt entry point in the fragment component that declares member injection for
 * MyZZHistoryFragment.
 */
package com.telvilio.android.ui.my_zz.fragments.myzz;

@dagger.hilt.EntryPoint
@dagger.hilt.InstallIn(dagger.hilt.android.components.FragmentComponent.class)
public interface MyZZHistoryFragment_GeneratedInjector {
  void injectMyZZHistoryFragment(MyZZHistoryFragment myZZHistoryFragment);
}
