/*
 * Supplies KeyModule's class-name string to Dagger. A single shared factory is created lazily
 * through a holder class, and provide checks that the module returned a non-null value.
 */
package com.telvilio.android.ui.shop.viewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ShopViewModule_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ShopViewModule_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ShopViewModule_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class is loaded only when create is first called, which is when INSTANCE gets
   * built.
   */
  private static final class InstanceHolder {
    private static final ShopViewModule_HiltModules_KeyModule_ProvideFactory INSTANCE = new ShopViewModule_HiltModules_KeyModule_ProvideFactory();
  }
}
