/*
 * Declares the one method a Dagger component uses to inject a MyZZActivity.
 */
package com.telvilio.android.ui.my_zz.activity;

public interface MyZZActivity_GeneratedInjector {
  void injectMyZZActivity(MyZZActivity myZZActivity);
}
