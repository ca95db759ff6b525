/*
 * Makes UserProfileViewModule available through Hilt's view model lookup. BindsModule places the
 * injected instance in a ViewModel map under the fully qualified class name. KeyModule adds that
 * exact name, including the UserProfileVIewModel package segment, to a string set.
 */
package com.telvilio.android.ui.profile.viewModel.UserProfileVIewModel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class UserProfileViewModule_HiltModules {
  private UserProfileViewModule_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.telvilio.android.ui.profile.viewModel.UserProfileVIewModel.UserProfileViewModule")
    public abstract ViewModel binds(UserProfileViewModule vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This string has to match the @StringKey above character for character, including the
      // package casing.
      return "com.telvilio.android.ui.profile.viewModel.UserProfileVIewModel.UserProfileViewModule";
    }
  }
}
