/*
 * Exposes KeyModule's DeleteItem name as a Dagger Factory of String, backed by a single lazily
 * created factory instance.
 */
package com.telvilio.android.ui.question.viewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DeleteItem_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static DeleteItem_HiltModules_KeyModule_ProvideFactory create() {
    // The nested holder class is only initialized on the first call here, so the one instance is
    // created then and reused afterwards.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws NullPointerException if the module method returns null, so no null reaches the string
    // set.
    return Preconditions.checkNotNullFromProvides(DeleteItem_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final DeleteItem_HiltModules_KeyModule_ProvideFactory INSTANCE = new DeleteItem_HiltModules_KeyModule_ProvideFactory();
  }
}
