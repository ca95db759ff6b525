/*
 * Dagger factory for the String key from CommentViewModel_HiltModules.KeyModule.provide(), which
 * throws if that returns null. create() returns one shared instance, and get() delegates to the
 * static provide().
 */
package com.telvilio.android.ui.likeComment.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CommentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(CommentViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final CommentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CommentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
