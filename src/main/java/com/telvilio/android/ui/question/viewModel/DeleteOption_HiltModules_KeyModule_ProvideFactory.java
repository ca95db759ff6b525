/*
 * Exposes KeyModule's DeleteOption name as a Dagger Factory of String, sharing one factory created
 * on first use.
 */
package com.telvilio.android.ui.question.viewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DeleteOption_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static DeleteOption_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Fails with NullPointerException if the module ever yields null, instead of adding a null key
    // to the set.
    return Preconditions.checkNotNullFromProvides(DeleteOption_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final DeleteOption_HiltModules_KeyModule_ProvideFactory INSTANCE = new DeleteOption_HiltModules_KeyModule_ProvideFactory();
  }
}
