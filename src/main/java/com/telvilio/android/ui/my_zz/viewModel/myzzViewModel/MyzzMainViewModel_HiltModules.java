/*
 * Registers MyzzMainViewModel in two Dagger multibindings under its fully qualified class name.
 * BindsModule puts the instance into a ViewModel map, and KeyModule adds the same name to a string
 * set.
 */
package com.telvilio.android.ui.my_zz.viewModel.myzzViewModel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MyzzMainViewModel_HiltModules {
  /**
   * The private constructor leaves the class as a holder for the two nested modules.
   */
  private MyzzMainViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.telvilio.android.ui.my_zz.viewModel.myzzViewModel.MyzzMainViewModel")
    public abstract ViewModel binds(MyzzMainViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.telvilio.android.ui.my_zz.viewModel.myzzViewModel.MyzzMainViewModel";
    }
  }
}
