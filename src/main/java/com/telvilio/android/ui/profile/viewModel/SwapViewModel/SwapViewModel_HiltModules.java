/*
 * Adds SwapViewModel to Hilt's view model registry. BindsModule binds the injected instance into a
 * ViewModel map under the class's fully qualified name. KeyModule contributes the same name to a
 * set of string keys.
 */
package com.telvilio.android.ui.profile.viewModel.SwapViewModel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SwapViewModel_HiltModules {
  private SwapViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.telvilio.android.ui.profile.viewModel.SwapViewModel.SwapViewModel")
    public abstract ViewModel binds(SwapViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // The return value must stay identical to the @StringKey in BindsModule so the set entry and
      // the map entry refer to one view model.
      return "com.telvilio.android.ui.profile.viewModel.SwapViewModel.SwapViewModel";
    }
  }
}
