/*
 * Registers CommentViewModel with Hilt's view model lookup. One module adds the class name to a
 * set of keys, and the other binds the view model into a map under that same name, so the two
 * strings must stay identical.
 */
package com.telvilio.android.ui.likeComment.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class CommentViewModel_HiltModules {
  private CommentViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This string must equal the StringKey below, or the key set and the map will not line up.
      return "com.telvilio.android.ui.likeComment.viewmodel.CommentViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.telvilio.android.ui.likeComment.viewmodel.CommentViewModel")
    public abstract ViewModel binds(CommentViewModel vm);
  }
}
