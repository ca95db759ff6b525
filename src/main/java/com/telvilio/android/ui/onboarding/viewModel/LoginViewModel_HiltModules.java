/*
 * Registers LoginViewModel for Hilt's view-model lookup through two modules: one binds the
 * instance into a map, and the other contributes its key to a set.
 */
package com.telvilio.android.ui.onboarding.viewModel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class LoginViewModel_HiltModules {
  private LoginViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The string key is the class's fully qualified name and has to match KeyModule's string
     * character for character.
     */
    @Binds
    @IntoMap
    @StringKey("com.telvilio.android.ui.onboarding.viewModel.LoginViewModel")
    public abstract ViewModel binds(LoginViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.telvilio.android.ui.onboarding.viewModel.LoginViewModel";
    }
  }
}
