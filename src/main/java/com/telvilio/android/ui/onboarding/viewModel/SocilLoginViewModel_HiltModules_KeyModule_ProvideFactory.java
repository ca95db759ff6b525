/*
 * Wraps SocilLoginViewModel's key string in a Dagger Factory, shared as one lazily created
 * instance.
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
public final class SocilLoginViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SocilLoginViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  // Runs KeyModule.provide through Dagger's non-null check, so a null key fails here rather than
  // entering the set.
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(SocilLoginViewModel_HiltModules.KeyModule.provide());
  }

  // Initialised on its first access from create, which gives one shared factory without explicit
  // locking.
  private static final class InstanceHolder {
    private static final SocilLoginViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SocilLoginViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
