/*
 * Registers MyQuestionSharedViewModel with Hilt's ViewModel support. BindsModule enters the
 * instance into a ViewModel map keyed by its class name, and KeyModule adds that same name to a
 * string set. Both literals must match the fully qualified class name exactly for the two entries
 * to correspond.
 */
package com.telvilio.android.ui.question.viewModel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MyQuestionSharedViewModel_HiltModules {
  private MyQuestionSharedViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.telvilio.android.ui.question.viewModel.MyQuestionSharedViewModel")
    public abstract ViewModel binds(MyQuestionSharedViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.telvilio.android.ui.question.viewModel.MyQuestionSharedViewModel";
    }
  }
}
