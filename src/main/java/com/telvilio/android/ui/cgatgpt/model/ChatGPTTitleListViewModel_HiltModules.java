/*
 * Registers ChatGPTTitleListViewModel with Dagger through two modules. BindsModule maps the
 * instance under its fully qualified class name into a ViewModel map, and KeyModule contributes
 * the same name to a string set.
 */
package com.telvilio.android.ui.cgatgpt.model;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ChatGPTTitleListViewModel_HiltModules {
  /**
   * The private constructor prevents instances, as the class serves only as a namespace for the
   * modules.
   */
  private ChatGPTTitleListViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.telvilio.android.ui.cgatgpt.model.ChatGPTTitleListViewModel")
    public abstract ViewModel binds(ChatGPTTitleListViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Has to match the @StringKey value exactly; a typo in either would leave the set entry and
      // the map key pointing at different names.
      return "com.telvilio.android.ui.cgatgpt.model.ChatGPTTitleListViewModel";
    }
  }
}
