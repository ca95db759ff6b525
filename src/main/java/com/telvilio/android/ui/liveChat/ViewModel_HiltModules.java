/*
 * Registers the package's ViewModel with Dagger through two modules. BindsModule maps it, as an
 * androidx ViewModel, under its class-name string, and KeyModule contributes that same string to a
 * set of keys.
 */
package com.telvilio.android.ui.liveChat;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ViewModel_HiltModules {
  private ViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The return type is fully qualified because the simple name ViewModel in this package refers
     * to the local class.
     */
    @Binds
    @IntoMap
    @StringKey("com.telvilio.android.ui.liveChat.ViewModel")
    public abstract androidx.lifecycle.ViewModel binds(ViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.telvilio.android.ui.liveChat.ViewModel";
    }
  }
}
