package com.telvilio.android.ui.shop.fragments;

/**
 * Hilt implements this on a component to fill the injected fields of CartItemFragment.
 */
public interface CartItemFragment_GeneratedInjector {
  void injectCartItemFragment(CartItemFragment cartItemFragment);
}
