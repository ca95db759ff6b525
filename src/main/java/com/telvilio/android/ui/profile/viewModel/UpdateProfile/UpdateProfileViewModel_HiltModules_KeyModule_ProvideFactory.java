/*
 * Wraps KeyModule.provide as a Factory of String so Dagger can supply the UpdateProfileViewModel
 * key. create always returns one shared instance from a nested holder class. Both get and the
 * static provide return the key after a null check, which fails if the module returns null.
 */
package com.telvilio.android.ui.profile.viewModel.UpdateProfile;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UpdateProfileViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static UpdateProfileViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(UpdateProfileViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * The JVM initializes this holder on first access to INSTANCE.
     */
    private static final UpdateProfileViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new UpdateProfileViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
