/*
 * Creates LiveVideoViewModel instances for Dagger. The constructor stores three providers. Each
 * call to get pulls a value from every provider and passes them to newInstance, which calls the
 * view model's constructor. create is the static way to obtain the factory, and newInstance can
 * also be called directly with values that are already resolved.
 */
package com.telvilio.android.ui.question.model.LiveVideo;

import android.app.Application;

import com.telvilio.android.di.ZZPref;
import com.telvilio.android.network.MainRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LiveVideoViewModel_Factory implements Factory<LiveVideoViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<ZZPref> mPrefProvider;

  private final Provider<MainRepository> mainRepositoryProvider;

  public LiveVideoViewModel_Factory(Provider<Application> applicationProvider,
      Provider<ZZPref> mPrefProvider, Provider<MainRepository> mainRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.mPrefProvider = mPrefProvider;
    this.mainRepositoryProvider = mainRepositoryProvider;
  }

  @Override
  public LiveVideoViewModel get() {
    // The providers are queried on every call, in application, preference, repository order, and a
    // new view model is constructed each time.
    return newInstance(applicationProvider.get(), mPrefProvider.get(), mainRepositoryProvider.get());
  }

  public static LiveVideoViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<ZZPref> mPrefProvider, Provider<MainRepository> mainRepositoryProvider) {
    return new LiveVideoViewModel_Factory(applicationProvider, mPrefProvider, mainRepositoryProvider);
  }

  public static LiveVideoViewModel newInstance(Application application, ZZPref mPref,
      MainRepository mainRepository) {
    return new LiveVideoViewModel(application, mPref, mainRepository);
  }
}
