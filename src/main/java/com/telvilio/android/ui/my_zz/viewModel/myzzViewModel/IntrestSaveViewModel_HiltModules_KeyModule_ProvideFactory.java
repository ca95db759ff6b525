/*
 * Supplies the IntrestSaveViewModel key string as a Factory<String>, sharing one factory object
 * through a lazily loaded holder class.
 */
package com.telvilio.android.ui.my_zz.viewModel.myzzViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class IntrestSaveViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static IntrestSaveViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if KeyModule.provide() returns null, so no null key is contributed.
    return Preconditions.checkNotNullFromProvides(IntrestSaveViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * Created once, when create() first reaches InstanceHolder.
     */
    private static final IntrestSaveViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new IntrestSaveViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
