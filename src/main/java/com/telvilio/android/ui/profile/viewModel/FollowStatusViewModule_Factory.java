/*
 * Builds FollowStatusViewModule objects from three providers held as fields. get pulls the
 * Application, MainRepository and ZZPref from them and passes them to newInstance, which calls the
 * constructor.
 */
package com.telvilio.android.ui.profile.viewModel;

import android.app.Application;

import com.telvilio.android.di.ZZPref;
import com.telvilio.android.network.MainRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FollowStatusViewModule_Factory implements Factory<FollowStatusViewModule> {
  private final Provider<Application> applicationProvider;

  private final Provider<MainRepository> mainRepositoryProvider;

  private final Provider<ZZPref> zzPrefProvider;

  public FollowStatusViewModule_Factory(Provider<Application> applicationProvider,
      Provider<MainRepository> mainRepositoryProvider, Provider<ZZPref> zzPrefProvider) {
    this.applicationProvider = applicationProvider;
    this.mainRepositoryProvider = mainRepositoryProvider;
    this.zzPrefProvider = zzPrefProvider;
  }

  @Override
  public FollowStatusViewModule get() {
    // Each call asks every provider again and constructs a new view model, so nothing is cached
    // here.
    return newInstance(applicationProvider.get(), mainRepositoryProvider.get(), zzPrefProvider.get());
  }

  /**
   * Static entry point, equivalent to the constructor.
   */
  public static FollowStatusViewModule_Factory create(Provider<Application> applicationProvider,
      Provider<MainRepository> mainRepositoryProvider, Provider<ZZPref> zzPrefProvider) {
    return new FollowStatusViewModule_Factory(applicationProvider, mainRepositoryProvider, zzPrefProvider);
  }

  /**
   * Argument order must match the constructor: application, repository, then preferences.
   */
  public static FollowStatusViewModule newInstance(Application application,
      MainRepository mainRepository, ZZPref zzPref) {
    return new FollowStatusViewModule(application, mainRepository, zzPref);
  }
}
