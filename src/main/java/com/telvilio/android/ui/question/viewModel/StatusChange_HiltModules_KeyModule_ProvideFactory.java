/*
 * Exposes KeyModule's StatusChange name as a Dagger Factory of String, with one shared factory
 * built on the first create call.
 */
package com.telvilio.android.ui.question.viewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StatusChange_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static StatusChange_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Fails with NullPointerException if the module returns null, so no null key reaches the set.
    return Preconditions.checkNotNullFromProvides(StatusChange_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final StatusChange_HiltModules_KeyModule_ProvideFactory INSTANCE = new StatusChange_HiltModules_KeyModule_ProvideFactory();
  }
}
