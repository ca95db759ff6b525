/*
 * Produces LikeViewModel instances for Dagger from three providers, for the application, the
 * ZZPref and the MainRepository. Each get call asks every provider for a value at that moment and
 * passes the three values to the view model constructor, in that order. The static create and
 * newInstance let callers build the factory, or the view model itself, without going through
 * providers.
 */
package com.telvilio.android.ui.likeComment.viewmodel;

import android.app.Application;

import com.telvilio.android.di.ZZPref;
import com.telvilio.android.network.MainRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LikeViewModel_Factory implements Factory<LikeViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<ZZPref> mPrefProvider;

  private final Provider<MainRepository> mainRepositoryProvider;

  public LikeViewModel_Factory(Provider<Application> applicationProvider,
      Provider<ZZPref> mPrefProvider, Provider<MainRepository> mainRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.mPrefProvider = mPrefProvider;
    this.mainRepositoryProvider = mainRepositoryProvider;
  }

  @Override
  public LikeViewModel get() {
    // Calls the providers again on every invocation, so each get returns a new LikeViewModel.
    return newInstance(applicationProvider.get(), mPrefProvider.get(), mainRepositoryProvider.get());
  }

  public static LikeViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<ZZPref> mPrefProvider, Provider<MainRepository> mainRepositoryProvider) {
    return new LikeViewModel_Factory(applicationProvider, mPrefProvider, mainRepositoryProvider);
  }

  /**
   * The argument order must match the LikeViewModel constructor: application, preferences, then
   * repository.
   */
  public static LikeViewModel newInstance(Application application, ZZPref mPref,
      MainRepository mainRepository) {
    return new LikeViewModel(application, mPref, mainRepository);
  }
}
