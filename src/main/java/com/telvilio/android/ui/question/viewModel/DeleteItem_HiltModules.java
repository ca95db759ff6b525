/*
 * Registers DeleteItem with Hilt's ViewModel support through two Dagger modules. BindsModule puts
 * the instance into a map of ViewModel keyed by class name, and KeyModule adds the same name to a
 * set of strings. Both strings must equal DeleteItem's fully qualified class name so that the two
 * entries match.
 */
package com.telvilio.android.ui.question.viewModel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class DeleteItem_HiltModules {
  private DeleteItem_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.telvilio.android.ui.question.viewModel.DeleteItem")
    public abstract ViewModel binds(DeleteItem vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.telvilio.android.ui.question.viewModel.DeleteItem";
    }
  }
}
