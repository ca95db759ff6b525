/*
 * Binds QuestionDetailViewModel into a ViewModel map keyed by its full class name through
 * BindsModule. KeyModule adds that same name to a set of keys.
 */
package com.telvilio.android.ui.my_zz.viewModel.myzzViewModel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class QuestionDetailViewModel_HiltModules {
  private QuestionDetailViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This key string and the one KeyModule provides are identical, which ties the map entry to
     * the set entry.
     */
    @Binds
    @IntoMap
    @StringKey("com.telvilio.android.ui.my_zz.viewModel.myzzViewModel.QuestionDetailViewModel")
    public abstract ViewModel binds(QuestionDetailViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.telvilio.android.ui.my_zz.viewModel.myzzViewModel.QuestionDetailViewModel";
    }
  }
}
