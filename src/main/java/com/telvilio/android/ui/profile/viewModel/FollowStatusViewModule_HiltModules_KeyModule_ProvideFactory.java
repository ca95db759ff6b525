/*
 * Supplies the KeyModule string as a Dagger factory. get and the static provide both return
 * KeyModule.provide after a non-null check that throws on null, and create always hands back one
 * shared instance.
 */
package com.telvilio.android.ui.profile.viewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FollowStatusViewModule_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static FollowStatusViewModule_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(FollowStatusViewModule_HiltModules.KeyModule.provide());
  }

  /**
   * The holder defers creating the shared instance until create first runs, and class
   * initialization makes that step thread-safe.
   */
  private static final class InstanceHolder {
    private static final FollowStatusViewModule_HiltModules_KeyModule_ProvideFactory INSTANCE = new FollowStatusViewModule_HiltModules_KeyModule_ProvideFactory();
  }
}
