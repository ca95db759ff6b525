/*
 * Builds MyZZHistoryPendingViewModel objects for Dagger from providers of a MainRepository, the
 * Application and a ZZPref. get() pulls one value from each provider and passes them to
 * newInstance, which calls the constructor in that same order; create() wraps providers into a
 * factory, and newInstance() accepts values a caller already has.
 */
package com.telvilio.android.ui.my_zz.viewModel.myzzViewModel;

import android.app.Application;

import com.telvilio.android.di.ZZPref;
import com.telvilio.android.network.MainRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyZZHistoryPendingViewModel_Factory implements Factory<MyZZHistoryPendingViewModel> {
  /**
   * Providers are kept so each dependency is fetched only when get() runs, not when the factory is
   * built.
   */
  private final Provider<MainRepository> repositoryProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ZZPref> zzPrefProvider;

  public MyZZHistoryPendingViewModel_Factory(Provider<MainRepository> repositoryProvider,
      Provider<Application> applicationProvider, Provider<ZZPref> zzPrefProvider) {
    this.repositoryProvider = repositoryProvider;
    this.applicationProvider = applicationProvider;
    this.zzPrefProvider = zzPrefProvider;
  }

  @Override
  public MyZZHistoryPendingViewModel get() {
    // Returns a new view model on every call, reading repository, application and zzPref in order.
    return newInstance(repositoryProvider.get(), applicationProvider.get(), zzPrefProvider.get());
  }

  public static MyZZHistoryPendingViewModel_Factory create(
      Provider<MainRepository> repositoryProvider, Provider<Application> applicationProvider,
      Provider<ZZPref> zzPrefProvider) {
    return new MyZZHistoryPendingViewModel_Factory(repositoryProvider, applicationProvider, zzPrefProvider);
  }

  public static MyZZHistoryPendingViewModel newInstance(MainRepository repository,
      Application application, ZZPref zzPref) {
    return new MyZZHistoryPendingViewModel(repository, application, zzPref);
  }
}
