/*
 * Builds SwapViewModel objects for Dagger. The providers for the Application, MainRepository and
 * ZZPref are stored once at construction. Every get() resolves all three and passes them to
 * newInstance, which calls the view model constructor. Components reach the factory through the
 * static create method, while newInstance serves callers that already hold the dependencies.
 */
package com.telvilio.android.ui.profile.viewModel.SwapViewModel;

import android.app.Application;

import com.telvilio.android.di.ZZPref;
import com.telvilio.android.network.MainRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SwapViewModel_Factory implements Factory<SwapViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<MainRepository> mainRepositoryProvider;

  private final Provider<ZZPref> zzPrefProvider;

  public SwapViewModel_Factory(Provider<Application> applicationProvider,
      Provider<MainRepository> mainRepositoryProvider, Provider<ZZPref> zzPrefProvider) {
    this.applicationProvider = applicationProvider;
    this.mainRepositoryProvider = mainRepositoryProvider;
    this.zzPrefProvider = zzPrefProvider;
  }

  @Override
  public SwapViewModel get() {
    // No instance is cached here: each call runs a new SwapViewModel constructor with whatever the
    // providers return at that moment.
    return newInstance(applicationProvider.get(), mainRepositoryProvider.get(), zzPrefProvider.get());
  }

  public static SwapViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<MainRepository> mainRepositoryProvider, Provider<ZZPref> zzPrefProvider) {
    return new SwapViewModel_Factory(applicationProvider, mainRepositoryProvider, zzPrefProvider);
  }

  public static SwapViewModel newInstance(Application application, MainRepository mainRepository,
      ZZPref zzPref) {
    return new SwapViewModel(application, mainRepository, zzPref);
  }
}
