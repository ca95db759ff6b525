/*
 * Exposes KeyModule's MyQuestionDetailViewModel name as a Dagger Factory of String. A single
 * factory instance lives in a holder class and is built when create is first called.
 */
package com.telvilio.android.ui.question.viewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MyQuestionDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MyQuestionDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws NullPointerException if the module returns null, so the key set never receives a null
    // name.
    return Preconditions.checkNotNullFromProvides(MyQuestionDetailViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final MyQuestionDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MyQuestionDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
