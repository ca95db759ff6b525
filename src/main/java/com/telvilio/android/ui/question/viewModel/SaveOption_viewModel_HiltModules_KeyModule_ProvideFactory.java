/*
 * Exposes KeyModule's SaveOption_viewModel name as a Dagger Factory of String. One factory
 * instance is created lazily when create is first called and is reused after that.
 */
package com.telvilio.android.ui.question.viewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SaveOption_viewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SaveOption_viewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws NullPointerException if the module method returns null, keeping nulls out of the key
    // set.
    return Preconditions.checkNotNullFromProvides(SaveOption_viewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final SaveOption_viewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SaveOption_viewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
