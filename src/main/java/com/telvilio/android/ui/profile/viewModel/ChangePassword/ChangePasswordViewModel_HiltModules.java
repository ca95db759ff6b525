/*
 * Registers ChangePasswordViewModel with Hilt's view model lookup through two Dagger modules.
 * BindsModule puts the injected instance into a ViewModel map keyed by the class's fully qualified
 * name. KeyModule adds that same name to a set of strings.
 */
package com.telvilio.android.ui.profile.viewModel.ChangePassword;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ChangePasswordViewModel_HiltModules {
  private ChangePasswordViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The string key here must be identical to the one KeyModule returns, or the key in the set
     * has no matching map entry.
     */
    @Binds
    @IntoMap
    @StringKey("com.telvilio.android.ui.profile.viewModel.ChangePassword.ChangePasswordViewModel")
    public abstract ViewModel binds(ChangePasswordViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.telvilio.android.ui.profile.viewModel.ChangePassword.ChangePasswordViewModel";
    }
  }
}
