/*
 * Registers MyQuestionDetailViewModel with Hilt's ViewModel support. BindsModule maps the class
 * name to the instance as a ViewModel, and KeyModule adds the class name to a string set. The two
 * literals and the fully qualified class name must stay identical, or the entries cannot be
 * matched to each other.
 */
package com.telvilio.android.ui.question.viewModel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MyQuestionDetailViewModel_HiltModules {
  private MyQuestionDetailViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.telvilio.android.ui.question.viewModel.MyQuestionDetailViewModel")
    public abstract ViewModel binds(MyQuestionDetailViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.telvilio.android.ui.question.viewModel.MyQuestionDetailViewModel";
    }
  }
}
