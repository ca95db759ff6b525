package com.telvilio.android.ui.zudge;

/**
 * Hilt implements this on a component to fill the injected fields of ZudgeMainFragment.
 */
public interface ZudgeMainFragment_GeneratedInjector {
  void injectZudgeMainFragment(ZudgeMainFragment zudgeMainFragment);
}
