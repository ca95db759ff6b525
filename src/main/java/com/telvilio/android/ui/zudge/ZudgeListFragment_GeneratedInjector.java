package com.telvilio.android.ui.zudge;

/**
 * Hilt implements this on a component to fill the injected fields of ZudgeListFragment.
 */
public interface ZudgeListFragment_GeneratedInjector {
  void injectZudgeListFragment(ZudgeListFragment zudgeListFragment);
}
