/*
 * Exposes KeyModule's MyQuestionSharedViewModel name as a Dagger Factory of String. create always
 * returns the same factory, which is built lazily in a holder class.
 */
package com.telvilio.android.ui.question.viewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MyQuestionSharedViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MyQuestionSharedViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Rejects a null result from the module with NullPointerException before it can enter the key
    // set.
    return Preconditions.checkNotNullFromProvides(MyQuestionSharedViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final MyQuestionSharedViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MyQuestionSharedViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
