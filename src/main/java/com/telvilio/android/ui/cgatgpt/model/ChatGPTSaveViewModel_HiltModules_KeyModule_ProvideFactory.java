/*
 * Wraps KeyModule.provide as a stateless Dagger Factory. Because there is no state, create hands
 * back one shared instance, and get goes through the static provide.
 */
package com.telvilio.android.ui.cgatgpt.model;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChatGPTSaveViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ChatGPTSaveViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // If the module method ever returned null, checkNotNullFromProvides would throw a
    // NullPointerException instead of letting null enter the set.
    return Preconditions.checkNotNullFromProvides(ChatGPTSaveViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * INSTANCE is built the first time create touches this holder, and JVM class initialization
   * makes that thread-safe without locking.
   */
  private static final class InstanceHolder {
    private static final ChatGPTSaveViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ChatGPTSaveViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
