/*
 * Registers IntrestSaveListViewModel with Dagger: BindsModule adds it to a ViewModel map under its
 * fully qualified class name, and KeyModule puts that identical name into a string set.
 */
package com.telvilio.android.ui.my_zz.viewModel.myzzViewModel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class IntrestSaveListViewModel_HiltModules {
  private IntrestSaveListViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.telvilio.android.ui.my_zz.viewModel.myzzViewModel.IntrestSaveListViewModel")
    public abstract ViewModel binds(IntrestSaveListViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.telvilio.android.ui.my_zz.viewModel.myzzViewModel.IntrestSaveListViewModel";
    }
  }
}
