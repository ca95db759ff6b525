/*
 * Registers ForgotViewModel for Hilt's view-model lookup: one module binds the instance into a
 * map, and the other adds the same key to a set.
 */
package com.telvilio.android.ui.onboarding.viewModel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ForgotViewModel_HiltModules {
  private ForgotViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The map key is the fully qualified class name and must match the string KeyModule provides
     * exactly.
     */
    @Binds
    @IntoMap
    @StringKey("com.telvilio.android.ui.onboarding.viewModel.ForgotViewModel")
    public abstract ViewModel binds(ForgotViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.telvilio.android.ui.onboarding.viewModel.ForgotViewModel";
    }
  }
}
