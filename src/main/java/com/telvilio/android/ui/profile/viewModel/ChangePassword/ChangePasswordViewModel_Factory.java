/*
 * Builds ChangePasswordViewModel objects for Dagger. The three providers are stored when the
 * factory is constructed. Each get() call pulls one value from each provider and hands them to
 * newInstance, which runs the view model constructor. The static create method is how a component
 * obtains the factory. newInstance can also be called directly when the three dependencies are
 * already in hand.
 */
package com.telvilio.android.ui.profile.viewModel.ChangePassword;

import android.app.Application;

import com.telvilio.android.di.ZZPref;
import com.telvilio.android.network.MainRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChangePasswordViewModel_Factory implements Factory<ChangePasswordViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<MainRepository> mainRepositoryProvider;

  private final Provider<ZZPref> zzPrefProvider;

  public ChangePasswordViewModel_Factory(Provider<Application> applicationProvider,
      Provider<MainRepository> mainRepositoryProvider, Provider<ZZPref> zzPrefProvider) {
    this.applicationProvider = applicationProvider;
    this.mainRepositoryProvider = mainRepositoryProvider;
    this.zzPrefProvider = zzPrefProvider;
  }

  @Override
  public ChangePasswordViewModel get() {
    // The providers are read in constructor-argument order on every call, and a new view model is
    // built each time, so any reuse has to come from the caller.
    return newInstance(applicationProvider.get(), mainRepositoryProvider.get(), zzPrefProvider.get());
  }

  public static ChangePasswordViewModel_Factory create(
      Provider<Application> applicationProvider, Provider<MainRepository> mainRepositoryProvider,
      Provider<ZZPref> zzPrefProvider) {
    return new ChangePasswordViewModel_Factory(applicationProvider, mainRepositoryProvider, zzPrefProvider);
  }

  public static ChangePasswordViewModel newInstance(Application application,
      MainRepository mainRepository, ZZPref zzPref) {
    return new ChangePasswordViewModel(application, mainRepository, zzPref);
  }
}
