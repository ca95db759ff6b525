/*
 * Registers UserAssignViewModel for Hilt's view-model lookup: BindsModule maps the instance under
 * a string key, and KeyModule adds the same key to a set.
 */
package com.telvilio.android.ui.onboarding.viewModel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class UserAssignViewModel_HiltModules {
  private UserAssignViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The key is the fully qualified class name, and it must stay identical to the string returned
     * by KeyModule.provide.
     */
    @Binds
    @IntoMap
    @StringKey("com.telvilio.android.ui.onboarding.viewModel.UserAssignViewModel")
    public abstract ViewModel binds(UserAssignViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.telvilio.android.ui.onboarding.viewModel.UserAssignViewModel";
    }
  }
}
