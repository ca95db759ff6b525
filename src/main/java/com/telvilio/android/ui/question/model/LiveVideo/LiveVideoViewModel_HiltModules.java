/*
 * Registers LiveVideoViewModel with Hilt in two parts. BindsModule puts the view model into a map
 * under its fully qualified class name, and KeyModule adds that same name to a set of strings.
 */
package com.telvilio.android.ui.question.model.LiveVideo;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class LiveVideoViewModel_HiltModules {
  private LiveVideoViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.telvilio.android.ui.question.model.LiveVideo.LiveVideoViewModel")
    public abstract ViewModel binds(LiveVideoViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This string must stay identical to the StringKey on BindsModule, because both identify the
      // same view model.
      return "com.telvilio.android.ui.question.model.LiveVideo.LiveVideoViewModel";
    }
  }
}
