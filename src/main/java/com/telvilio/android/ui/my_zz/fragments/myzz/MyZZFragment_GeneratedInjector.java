/*
 * Declares the one method a Dagger component uses to inject a MyZZFragment.
 */
package com.telvilio.android.ui.my_zz.fragments.myzz;

public interface MyZZFragment_GeneratedInjector {
  void injectMyZZFragment(MyZZFragment myZZFragment);
}
