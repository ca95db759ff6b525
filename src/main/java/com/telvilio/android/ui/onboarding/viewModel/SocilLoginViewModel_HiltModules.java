/*
 * Registers SocilLoginViewModel for Hilt's view-model lookup by binding the instance into a
 * string-keyed map and adding that key to a set.
 */
package com.telvilio.android.ui.onboarding.viewModel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SocilLoginViewModel_HiltModules {
  private SocilLoginViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The key is the fully qualified class name, with the class's own spelling, and must match the
     * string KeyModule.provide returns.
     */
    @Binds
    @IntoMap
    @StringKey("com.telvilio.android.ui.onboarding.viewModel.SocilLoginViewModel")
    public abstract ViewModel binds(SocilLoginViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.telvilio.android.ui.onboarding.viewModel.SocilLoginViewModel";
    }
  }
}
