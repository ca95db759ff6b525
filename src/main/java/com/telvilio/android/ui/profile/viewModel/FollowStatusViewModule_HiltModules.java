/*
 * Registers FollowStatusViewModule with Hilt through two Dagger modules. BindsModule adds the
 * instance to a ViewModel map under its full class name, and KeyModule adds that same name to a
 * string set. Both strings must stay identical for the entries to correspond.
 */
package com.telvilio.android.ui.profile.viewModel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class FollowStatusViewModule_HiltModules {
  private FollowStatusViewModule_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.telvilio.android.ui.profile.viewModel.FollowStatusViewModule")
    public abstract ViewModel binds(FollowStatusViewModule vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.telvilio.android.ui.profile.viewModel.FollowStatusViewModule";
    }
  }
}
