/*
 * Supplies the Gson converter factory to Dagger. It needs no inputs, so create hands every caller
 * one shared factory object, held in a nested class that is initialized on the first create call.
 * get still calls NetworkModule.providesConverterFactory each time and rejects a null with a
 * NullPointerException.
 */
package com.telvilio.android.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.converter.gson.GsonConverterFactory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class NetworkModule_ProvidesConverterFactoryFactory implements Factory<GsonConverterFactory> {
  @Override
  public GsonConverterFactory get() {
    return providesConverterFactory();
  }

  public static NetworkModule_ProvidesConverterFactoryFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GsonConverterFactory providesConverterFactory() {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.providesConverterFactory());
  }

  private static final class InstanceHolder {
    private static final NetworkModule_ProvidesConverterFactoryFactory INSTANCE = new NetworkModule_ProvidesConverterFactoryFactory();
  }
}
