/*
 * Registers SaveOption_viewModel with Hilt's ViewModel support. BindsModule binds the instance
 * into a ViewModel map under its class name, and KeyModule contributes the same name to a string
 * set. Both literals must equal the fully qualified class name, including its underscore, or the
 * entries will not match.
 */
package com.telvilio.android.ui.question.viewModel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SaveOption_viewModel_HiltModules {
  private SaveOption_viewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.telvilio.android.ui.question.viewModel.SaveOption_viewModel")
    public abstract ViewModel binds(SaveOption_viewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.telvilio.android.ui.question.viewModel.SaveOption_viewModel";
    }
  }
}
