/*
 * Serves the key string from KeyModule.provide() through one shared factory. create() returns the
 * holder's single instance, which is built when InstanceHolder is first touched. provide() wraps
 * the string in Preconditions.checkNotNullFromProvides, which throws if the @Provides method
 * returns null.
 */
package com.telvilio.android.ui.zudge.viewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserListSharedViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static UserListSharedViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(UserListSharedViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final UserListSharedViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new UserListSharedViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
