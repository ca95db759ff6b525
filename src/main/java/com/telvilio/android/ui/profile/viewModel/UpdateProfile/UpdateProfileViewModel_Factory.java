/*
 * Builds UpdateProfileViewModel objects for Dagger. The three dependency providers are captured in
 * the constructor. get() resolves each provider once per call and forwards the results to
 * newInstance, which invokes the view model constructor. The static create method wraps the
 * providers for use by a component, and newInstance lets code with ready-made dependencies skip
 * the providers entirely.
 */
package com.telvilio.android.ui.profile.viewModel.UpdateProfile;

import android.app.Application;

import com.telvilio.android.di.ZZPref;
import com.telvilio.android.network.MainRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateProfileViewModel_Factory implements Factory<UpdateProfileViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<MainRepository> mainRepositoryProvider;

  private final Provider<ZZPref> zzPrefProvider;

  public UpdateProfileViewModel_Factory(Provider<Application> applicationProvider,
      Provider<MainRepository> mainRepositoryProvider, Provider<ZZPref> zzPrefProvider) {
    this.applicationProvider = applicationProvider;
    this.mainRepositoryProvider = mainRepositoryProvider;
    this.zzPrefProvider = zzPrefProvider;
  }

  @Override
  public UpdateProfileViewModel get() {
    // The argument order must match newInstance and the view model constructor: Application, then
    // MainRepository, then ZZPref.
    return newInstance(applicationProvider.get(), mainRepositoryProvider.get(), zzPrefProvider.get());
  }

  public static UpdateProfileViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<MainRepository> mainRepositoryProvider, Provider<ZZPref> zzPrefProvider) {
    return new UpdateProfileViewModel_Factory(applicationProvider, mainRepositoryProvider, zzPrefProvider);
  }

  public static UpdateProfileViewModel newInstance(Application application,
      MainRepository mainRepository, ZZPref zzPref) {
    return new UpdateProfileViewModel(application, mainRepository, zzPref);
  }
}
