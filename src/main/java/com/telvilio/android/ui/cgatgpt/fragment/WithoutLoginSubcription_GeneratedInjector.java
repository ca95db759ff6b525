package com.telvilio.android.ui.cgatgpt.fragment;

/**
 * Hilt implements this on a component to fill the injected fields of WithoutLoginSubcription.
 */
public interface WithoutLoginSubcription_GeneratedInjector {
  void injectWithoutLoginSubcription(WithoutLoginSubcription withoutLoginSubcription);
}
