/*
 * Builds the package's own ViewModel class, not the androidx base type, for Dagger. Three
 * providers are stored at construction. Each get() pulls an Application, a ZZPref and a
 * MainRepository from them and hands them to newInstance.
 */
package com.telvilio.android.ui.liveChat;

import android.app.Application;

import com.telvilio.android.di.ZZPref;
import com.telvilio.android.network.MainRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ViewModel_Factory implements Factory<ViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<ZZPref> mPrefProvider;

  private final Provider<MainRepository> mainRepositoryProvider;

  public ViewModel_Factory(Provider<Application> applicationProvider,
      Provider<ZZPref> mPrefProvider, Provider<MainRepository> mainRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.mPrefProvider = mPrefProvider;
    this.mainRepositoryProvider = mainRepositoryProvider;
  }

  @Override
  public ViewModel get() {
    // Each call draws fresh values from the providers; any sharing comes from the providers'
    // scopes.
    return newInstance(applicationProvider.get(), mPrefProvider.get(), mainRepositoryProvider.get());
  }

  public static ViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<ZZPref> mPrefProvider, Provider<MainRepository> mainRepositoryProvider) {
    return new ViewModel_Factory(applicationProvider, mPrefProvider, mainRepositoryProvider);
  }

  /**
   * Parameter order is Application, ZZPref, MainRepository, which differs from
   * ReportViewModel_Factory. Because the two swapped types differ, putting them in the wrong order
   * fails to compile rather than misbinding.
   */
  public static ViewModel newInstance(Application application, ZZPref mPref,
      MainRepository mainRepository) {
    return new ViewModel(application, mPref, mainRepository);
  }
}
