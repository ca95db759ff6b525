/*
 * Registers StatusChange with Hilt's ViewModel support. BindsModule maps the class name to the
 * instance as a ViewModel, and KeyModule adds the same name to a string set. Both literals must
 * stay equal to the fully qualified class name so the two entries line up.
 */
package com.telvilio.android.ui.question.viewModel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class StatusChange_HiltModules {
  private StatusChange_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.telvilio.android.ui.question.viewModel.StatusChange")
    public abstract ViewModel binds(StatusChange vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.telvilio.android.ui.question.viewModel.StatusChange";
    }
  }
}
