package com.telvilio.android;

/**
 * Hilt implements this on a component to fill the injected fields of TelviLioMain.
 */
public interface TelviLioMain_GeneratedInjector {
  void injectTelviLioMain(TelviLioMain telviLioMain);
}
