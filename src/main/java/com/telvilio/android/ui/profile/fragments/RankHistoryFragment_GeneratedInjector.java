/*
 * Declares one void method through which an implementer receives a RankHistoryFragment.
 */
package com.telvilio.android.ui.profile.fragments;

public interface RankHistoryFragment_GeneratedInjector {
  void injectRankHistoryFragment(RankHistoryFragment fragment);
}
