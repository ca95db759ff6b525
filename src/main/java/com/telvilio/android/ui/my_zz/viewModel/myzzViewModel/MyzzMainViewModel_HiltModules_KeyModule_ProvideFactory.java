/*
 * Supplies KeyModule's view model name as a Factory<String>. create() returns one shared instance,
 * and provide() checks the module's result for null before returning it.
 */
package com.telvilio.android.ui.my_zz.viewModel.myzzViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MyzzMainViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MyzzMainViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(MyzzMainViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * INSTANCE is built when the holder class is first used, which happens on the first create()
   * call.
   */
  private static final class InstanceHolder {
    private static final MyzzMainViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MyzzMainViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
