package com.telvilio.android.ui.shop.fragments;

/**
 * Hilt implements this on a component to fill the injected fields of ShopFragment.
 */
public interface ShopFragment_GeneratedInjector {
  void injectShopFragment(ShopFragment shopFragment);
}
