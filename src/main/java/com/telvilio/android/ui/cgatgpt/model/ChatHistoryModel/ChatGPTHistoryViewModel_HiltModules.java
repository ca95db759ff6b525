/*
 * Holds the two Dagger modules for ChatGPTHistoryViewModel, which lives in the ChatHistoryModel
 * subpackage. BindsModule adds the instance to a ViewModel map keyed by its fully qualified name,
 * and KeyModule puts the same name into a string set.
 */
package com.telvilio.android.ui.cgatgpt.model.ChatHistoryModel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ChatGPTHistoryViewModel_HiltModules {
  /**
   * The private constructor blocks instantiation, as the outer class just groups the modules.
   */
  private ChatGPTHistoryViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.telvilio.android.ui.cgatgpt.model.ChatHistoryModel.ChatGPTHistoryViewModel")
    public abstract ViewModel binds(ChatGPTHistoryViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must equal the @StringKey above, including the ChatHistoryModel segment, or the set and
      // the map would name different entries.
      return "com.telvilio.android.ui.cgatgpt.model.ChatHistoryModel.ChatGPTHistoryViewModel";
    }
  }
}
