/*
 * Supplies, as a Dagger Factory<String>, the value returned by
 * QuestionDetailViewModel_HiltModules.KeyModule.provide(). Dagger's null check makes a null result
 * fail instead of being handed on. create() returns one shared instance, which the nested holder
 * class builds on first use.
 */
package com.telvilio.android.ui.my_zz.viewModel.myzzViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class QuestionDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static QuestionDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(QuestionDetailViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final QuestionDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new QuestionDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
