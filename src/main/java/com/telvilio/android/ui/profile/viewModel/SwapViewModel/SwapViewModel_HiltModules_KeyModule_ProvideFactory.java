/*
 * Dagger Factory whose get() and static provide() both return
 * SwapViewModel_HiltModules.KeyModule.provide(), with checkNotNullFromProvides throwing on a null
 * result.
 */
package com.telvilio.android.ui.profile.viewModel.SwapViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SwapViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SwapViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(SwapViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * create() returns this single instance, which is built when the holder class is first loaded.
   */
  private static final class InstanceHolder {
    private static final SwapViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SwapViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
