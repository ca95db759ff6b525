/*
 * Supplies the ViewModel key string to Dagger. get() defers to the static provide(), which wraps
 * KeyModule.provide in a non-null check. create() returns a single instance held in
 * InstanceHolder.
 */
package com.telvilio.android.ui.liveChat;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Class initialization of the holder runs only on first access, so the instance is created once,
   * on the first create() call.
   */
  private static final class InstanceHolder {
    private static final ViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
