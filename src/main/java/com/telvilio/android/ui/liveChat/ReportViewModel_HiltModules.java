/*
 * Holds two Dagger modules that register ReportViewModel. BindsModule puts it into a map of
 * androidx ViewModels keyed by its class-name string, and KeyModule adds that same string to a set
 * of strings.
 */
package com.telvilio.android.ui.liveChat;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ReportViewModel_HiltModules {
  private ReportViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The map key is the same literal that KeyModule.provide returns, so each map entry has a
     * matching set entry.
     */
    @Binds
    @IntoMap
    @StringKey("com.telvilio.android.ui.liveChat.ReportViewModel")
    public abstract androidx.lifecycle.ViewModel binds(ReportViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.telvilio.android.ui.liveChat.ReportViewModel";
    }
  }
}
