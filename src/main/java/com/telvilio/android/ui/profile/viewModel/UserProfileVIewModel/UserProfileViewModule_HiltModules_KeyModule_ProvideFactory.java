/*
 * Supplies the UserProfileViewModule key string to Dagger by delegating to KeyModule.provide.
 * create hands back a single shared factory held in a nested holder class. Both get and the static
 * provide return the null-checked key, so a null from the module fails instead of being passed on.
 */
package com.telvilio.android.ui.profile.viewModel.UserProfileVIewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserProfileViewModule_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static UserProfileViewModule_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(UserProfileViewModule_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * The JVM builds this instance when INSTANCE is first read.
     */
    private static final UserProfileViewModule_HiltModules_KeyModule_ProvideFactory INSTANCE = new UserProfileViewModule_HiltModules_KeyModule_ProvideFactory();
  }
}
