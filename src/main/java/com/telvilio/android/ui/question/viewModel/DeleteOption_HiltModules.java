/*
 * Registers DeleteOption with Hilt's ViewModel support. BindsModule places the instance into a
 * ViewModel map under its class name, and KeyModule contributes that same name to a string set.
 * Both strings must stay equal to the fully qualified class name, or the entries no longer line
 * up.
 */
package com.telvilio.android.ui.question.viewModel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class DeleteOption_HiltModules {
  private DeleteOption_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.telvilio.android.ui.question.viewModel.DeleteOption")
    public abstract ViewModel binds(DeleteOption vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.telvilio.android.ui.question.viewModel.DeleteOption";
    }
  }
}
