/*
 * Dagger factory that builds a MainRepository from an ApiInterface and a ZZPref, fetching each
 * from its provider when get() is called. It holds only the two providers, so each get()
 * constructs a new repository.
 */
package com.telvilio.android.network;

import com.telvilio.android.di.ZZPref;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class MainRepository_Factory implements Factory<MainRepository> {
  private final Provider<ApiInterface> apiInterfaceProvider;

  private final Provider<ZZPref> mPrefProvider;

  public MainRepository_Factory(Provider<ApiInterface> apiInterfaceProvider,
      Provider<ZZPref> mPrefProvider) {
    this.apiInterfaceProvider = apiInterfaceProvider;
    this.mPrefProvider = mPrefProvider;
  }

  @Override
  public MainRepository get() {
    // The arguments are passed in constructor order: the API first, then the preferences.
    return newInstance(apiInterfaceProvider.get(), mPrefProvider.get());
  }

  public static MainRepository_Factory create(Provider<ApiInterface> apiInterfaceProvider,
      Provider<ZZPref> mPrefProvider) {
    return new MainRepository_Factory(apiInterfaceProvider, mPrefProvider);
  }

  public static MainRepository newInstance(ApiInterface apiInterface, ZZPref mPref) {
    // newInstance lets a component that already holds both dependencies construct the repository
    // without going through providers.
    return new MainRepository(apiInterface, mPref);
  }
}
