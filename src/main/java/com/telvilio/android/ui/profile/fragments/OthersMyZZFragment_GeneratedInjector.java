package com.telvilio.android.ui.profile.fragments;

/**
 * Generated entry point for injection for {@link OthersMyZZFragment}.
 */
public interface OthersMyZZFragment_GeneratedInjector {
  /**
   * Implementations fill in the injected members of the given fragment instance.
   */
  void injectOthersMyZZFragment(OthersMyZZFragment othersMyZZFragment);

}
