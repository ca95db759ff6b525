package com.telvilio.android.ui.zury;

/**
 * Hilt implements this on a component to fill the injected fields of ZuryMainFragment.
 */
public interface ZuryMainFragment_GeneratedInjector {
  void injectZuryMainFragment(ZuryMainFragment zuryMainFragment);
}
