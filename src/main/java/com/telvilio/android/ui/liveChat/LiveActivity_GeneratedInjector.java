/*
 * Declares the one method a Dagger component uses to inject a LiveActivity.
 */
package com.telvilio.android.ui.liveChat;

public interface LiveActivity_GeneratedInjector {
  void injectLiveActivity(LiveActivity liveActivity);
}
