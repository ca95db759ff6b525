/*
 * Dagger factory that builds ZZPref by calling its constructor directly, taking the Context from
 * the provider each time get() runs. create() and newInstance() are the static entry points.
 */
package com.telvilio.android.di;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class ZZPref_Factory implements Factory<ZZPref> {
  private final Provider<Context> contextProvider;

  public ZZPref_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ZZPref get() {
    return newInstance(contextProvider.get());
  }

  public static ZZPref_Factory create(Provider<Context> contextProvider) {
    return new ZZPref_Factory(contextProvider);
  }

  public static ZZPref newInstance(Context context) {
    // Unlike the module-backed factories there is no null check, because a constructor call cannot
    // return null.
    return new ZZPref(context);
  }
}
