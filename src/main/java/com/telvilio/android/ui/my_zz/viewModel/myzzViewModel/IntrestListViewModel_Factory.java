/*
 * Builds IntrestListViewModel objects for Dagger from providers of a MainRepository, the
 * Application and a ZZPref. get() asks each provider for a value and forwards them to newInstance,
 * which calls the constructor with the same argument order; create() builds the factory from
 * providers, and newInstance() accepts values directly.
 */
package com.telvilio.android.ui.my_zz.viewModel.myzzViewModel;

import android.app.Application;

import com.telvilio.android.di.ZZPref;
import com.telvilio.android.network.MainRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IntrestListViewModel_Factory implements Factory<IntrestListViewModel> {
  /**
   * Stored as providers so dependencies are resolved lazily, on each get() call.
   */
  private final Provider<MainRepository> repositoryProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ZZPref> zzPrefProvider;

  public IntrestListViewModel_Factory(Provider<MainRepository> repositoryProvider,
      Provider<Application> applicationProvider, Provider<ZZPref> zzPrefProvider) {
    this.repositoryProvider = repositoryProvider;
    this.applicationProvider = applicationProvider;
    this.zzPrefProvider = zzPrefProvider;
  }

  @Override
  public IntrestListViewModel get() {
    // Returns a fresh IntrestListViewModel per call, reading repository, application, then zzPref.
    return newInstance(repositoryProvider.get(), applicationProvider.get(), zzPrefProvider.get());
  }

  public static IntrestListViewModel_Factory create(Provider<MainRepository> repositoryProvider,
      Provider<Application> applicationProvider, Provider<ZZPref> zzPrefProvider) {
    return new IntrestListViewModel_Factory(repositoryProvider, applicationProvider, zzPrefProvider);
  }

  public static IntrestListViewModel newInstance(MainRepository repository, Application application,
      ZZPref zzPref) {
    return new IntrestListViewModel(repository, application, zzPref);
  }
}
