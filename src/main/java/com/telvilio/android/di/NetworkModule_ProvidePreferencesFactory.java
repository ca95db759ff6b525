/*
 * Dagger factory that yields a ZZPref. Each get() pulls a Context from its provider and passes it
 * to NetworkModule.INSTANCE.providePreferences. The static methods let callers skip creating a
 * factory instance.
 */
package com.telvilio.android.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class NetworkModule_ProvidePreferencesFactory implements Factory<ZZPref> {
  private final Provider<Context> ctxProvider;

  public NetworkModule_ProvidePreferencesFactory(Provider<Context> ctxProvider) {
    this.ctxProvider = ctxProvider;
  }

  @Override
  public ZZPref get() {
    return providePreferences(ctxProvider.get());
  }

  public static NetworkModule_ProvidePreferencesFactory create(Provider<Context> ctxProvider) {
    return new NetworkModule_ProvidePreferencesFactory(ctxProvider);
  }

  public static ZZPref providePreferences(Context ctx) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so a null
    // preference object never reaches an injection site.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.providePreferences(ctx));
  }
}
