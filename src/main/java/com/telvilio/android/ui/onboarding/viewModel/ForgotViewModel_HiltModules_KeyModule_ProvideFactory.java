/*
 * Exposes ForgotViewModel's key string as a Dagger Factory and shares a single lazily created
 * instance of itself.
 */
package com.telvilio.android.ui.onboarding.viewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ForgotViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ForgotViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  // Passes KeyModule.provide through Dagger's non-null check, so a null return fails here instead
  // of reaching the set.
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ForgotViewModel_HiltModules.KeyModule.provide());
  }

  // The holder class is initialised on its first access in create, which yields one shared
  // instance without explicit locking.
  private static final class InstanceHolder {
    private static final ForgotViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ForgotViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
