/*
 * Builds UserProfileViewModule objects for Dagger. The Application, MainRepository and ZZPref
 * providers are stored at construction. Each get() call draws one value from each provider and
 * passes them through newInstance to the constructor. Components obtain the factory via the static
 * create method. newInstance is also usable on its own when the caller already has all three
 * dependencies.
 */
package com.telvilio.android.ui.profile.viewModel.UserProfileVIewModel;

import android.app.Application;

import com.telvilio.android.di.ZZPref;
import com.telvilio.android.network.MainRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserProfileViewModule_Factory implements Factory<UserProfileViewModule> {
  private final Provider<Application> applicationProvider;

  private final Provider<MainRepository> mainRepositoryProvider;

  private final Provider<ZZPref> zzPrefProvider;

  public UserProfileViewModule_Factory(Provider<Application> applicationProvider,
      Provider<MainRepository> mainRepositoryProvider, Provider<ZZPref> zzPrefProvider) {
    this.applicationProvider = applicationProvider;
    this.mainRepositoryProvider = mainRepositoryProvider;
    this.zzPrefProvider = zzPrefProvider;
  }

  @Override
  public UserProfileViewModule get() {
    // A separate UserProfileViewModule is constructed on every call; the factory keeps no
    // reference to the instances it returns.
    return newInstance(applicationProvider.get(), mainRepositoryProvider.get(), zzPrefProvider.get());
  }

  public static UserProfileViewModule_Factory create(
      Provider<Application> applicationProvider, Provider<MainRepository> mainRepositoryProvider,
      Provider<ZZPref> zzPrefProvider) {
    return new UserProfileViewModule_Factory(applicationProvider, mainRepositoryProvider, zzPrefProvider);
  }

  public static UserProfileViewModule newInstance(Application application,
      MainRepository mainRepository, ZZPref zzPref) {
    return new UserProfileViewModule(application, mainRepository, zzPref);
  }
}
