/*
 * Dagger factory for the OkHttpClient. Each get() resolves a ZZPref and then an
 * HttpLoggingInterceptor from their providers and passes both to
 * NetworkModule.INSTANCE.providesHttpClient. This class caches nothing, so every get() calls the
 * module again.
 */
package com.telvilio.android.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class NetworkModule_ProvidesHttpClientFactory implements Factory<OkHttpClient> {
  private final Provider<ZZPref> preferenceProvider;

  private final Provider<HttpLoggingInterceptor> loggingInterceptorProvider;

  public NetworkModule_ProvidesHttpClientFactory(Provider<ZZPref> preferenceProvider,
      Provider<HttpLoggingInterceptor> loggingInterceptorProvider) {
    this.preferenceProvider = preferenceProvider;
    this.loggingInterceptorProvider = loggingInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // Both providers are queried on every call, so how long the preference and interceptor
    // instances live depends on their own bindings, not on this factory.
    return providesHttpClient(preferenceProvider.get(), loggingInterceptorProvider.get());
  }

  public static NetworkModule_ProvidesHttpClientFactory create(
      Provider<ZZPref> preferenceProvider,
      Provider<HttpLoggingInterceptor> loggingInterceptorProvider) {
    return new NetworkModule_ProvidesHttpClientFactory(preferenceProvider, loggingInterceptorProvider);
  }

  public static OkHttpClient providesHttpClient(ZZPref preference,
      HttpLoggingInterceptor loggingInterceptor) {
    // A null return from the module is turned into a NullPointerException here, at injection time,
    // rather than surfacing later inside a network call.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.providesHttpClient(preference, loggingInterceptor));
  }
}
