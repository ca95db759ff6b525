/*
 * Registers ShopViewModule with Hilt's view model support through two modules. BindsModule puts it
 * into a map of ViewModel keyed by its class name. KeyModule adds the same name to a set of
 * strings. The two strings must stay identical for the entries to match.
 */
package com.telvilio.android.ui.shop.viewModel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ShopViewModule_HiltModules {
  private ShopViewModule_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.telvilio.android.ui.shop.viewModel.ShopViewModule")
    public abstract ViewModel binds(ShopViewModule vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.telvilio.android.ui.shop.viewModel.ShopViewModule";
    }
  }
}
