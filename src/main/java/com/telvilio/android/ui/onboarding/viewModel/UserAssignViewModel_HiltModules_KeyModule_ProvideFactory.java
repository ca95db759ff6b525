/*
 * Dagger factory returning the String that UserAssignViewModel_HiltModules.KeyModule.provide()
 * produces. With no fields of its own, one shared instance from create() serves every caller, and
 * get() just forwards to the static provide().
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
public final class UserAssignViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static UserAssignViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // A null from the module fails here with a NullPointerException instead of reaching the
    // injection target.
    return Preconditions.checkNotNullFromProvides(UserAssignViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final UserAssignViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new UserAssignViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
