/*
 * Registers UpdateProfileViewModel with Hilt in two ways. BindsModule contributes the injected
 * instance to a ViewModel map keyed by the class's fully qualified name. KeyModule contributes
 * that same name to a string set.
 */
package com.telvilio.android.ui.profile.viewModel.UpdateProfile;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class UpdateProfileViewModel_HiltModules {
  private UpdateProfileViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.telvilio.android.ui.profile.viewModel.UpdateProfile.UpdateProfileViewModel")
    public abstract ViewModel binds(UpdateProfileViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // If the class is renamed or moved, this string and the @StringKey in BindsModule both have
      // to change together.
      return "com.telvilio.android.ui.profile.viewModel.UpdateProfile.UpdateProfileViewModel";
    }
  }
}
