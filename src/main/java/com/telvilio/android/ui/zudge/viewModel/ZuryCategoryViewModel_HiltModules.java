/*
 * Registers ZuryCategoryViewModel with Hilt. BindsModule puts it into a ViewModel map keyed by its
 * fully qualified class name, and KeyModule adds that same name to a string set. Both literals
 * must stay identical so that the set entry and the map key refer to one view model.
 */
package com.telvilio.android.ui.zudge.viewModel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ZuryCategoryViewModel_HiltModules {
  private ZuryCategoryViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.telvilio.android.ui.zudge.viewModel.ZuryCategoryViewModel")
    public abstract ViewModel binds(ZuryCategoryViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.telvilio.android.ui.zudge.viewModel.ZuryCategoryViewModel";
    }
  }
}
