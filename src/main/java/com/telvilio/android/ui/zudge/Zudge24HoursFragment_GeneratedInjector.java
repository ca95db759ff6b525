package com.telvilio.android.ui.zudge;

/**
 * Hilt implements this on a component to fill the injected fields of Zudge24HoursFragment.
 */
public interface Zudge24HoursFragment_GeneratedInjector {
  void injectZudge24HoursFragment(Zudge24HoursFragment zudge24HoursFragment);
}
