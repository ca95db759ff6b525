package com.telvilio.android.ui.random;

/**
 * Hilt implements this on a component to fill the injected fields of Random_main.
 */
public interface Random_main_GeneratedInjector {
  void injectRandom_main(Random_main random_main);
}
