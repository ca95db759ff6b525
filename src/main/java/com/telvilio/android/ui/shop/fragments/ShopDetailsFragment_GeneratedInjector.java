package com.telvilio.android.ui.shop.fragments;

/**
 * Hilt implements this on a component to fill the injected fields of ShopDetailsFragment.
 */
public interface ShopDetailsFragment_GeneratedInjector {
  void injectShopDetailsFragment(ShopDetailsFragment shopDetailsFragment);
}
