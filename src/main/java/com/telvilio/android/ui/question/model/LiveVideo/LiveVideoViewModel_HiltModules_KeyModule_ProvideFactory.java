/*
 * Supplies the view model's key string as a Dagger factory. create always returns one shared
 * instance, and get and provide both return KeyModule's string after a non-null check.
 */
package com.telvilio.android.ui.question.model.LiveVideo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LiveVideoViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static LiveVideoViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(LiveVideoViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class delays creating the shared instance until create first touches it, and relies
   * on JVM class initialization to make that setup thread-safe.
   */
  private static final class InstanceHolder {
    private static final LiveVideoViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LiveVideoViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
