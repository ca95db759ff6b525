/*
 * Builds MyZZListCountViewModel objects from three providers held as fields. get pulls the
 * MainRepository, Application and ZZPref from them and passes them to newInstance, which calls the
 * constructor.
 */
package com.telvilio.android.ui.profile.viewModel;

import android.app.Application;

import com.telvilio.android.di.ZZPref;
import com.telvilio.android.network.MainRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyZZListCountViewModel_Factory implements Factory<MyZZListCountViewModel> {
  private final Provider<MainRepository> repositoryProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ZZPref> zzPrefProvider;

  public MyZZListCountViewModel_Factory(Provider<MainRepository> repositoryProvider,
      Provider<Application> applicationProvider, Provider<ZZPref> zzPrefProvider) {
    this.repositoryProvider = repositoryProvider;
    this.applicationProvider = applicationProvider;
    this.zzPrefProvider = zzPrefProvider;
  }

  @Override
  public MyZZListCountViewModel get() {
    // Each call asks every provider again and constructs a new view model, so nothing is cached
    // here.
    return newInstance(repositoryProvider.get(), applicationProvider.get(), zzPrefProvider.get());
  }

  /**
   * Static entry point, equivalent to the constructor.
   */
  public static MyZZListCountViewModel_Factory create(Provider<MainRepository> repositoryProvider,
      Provider<Application> applicationProvider, Provider<ZZPref> zzPrefProvider) {
    return new MyZZListCountViewModel_Factory(repositoryProvider, applicationProvider, zzPrefProvider);
  }

  /**
   * Argument order must match the constructor: repository first, then application, then
   * preferences.
   */
  public static MyZZListCountViewModel newInstance(MainRepository repository,
      Application application, ZZPref zzPref) {
    return new MyZZListCountViewModel(repository, application, zzPref);
  }
}
