/*
 * Creates IntrestSaveViewModel objects for Dagger out of providers for a MainRepository, the
 * Application and a ZZPref. get() fetches a value from each provider and gives them to
 * newInstance, which calls the constructor in the same order; create() takes providers, while
 * newInstance() takes ready values.
 */
package com.telvilio.android.ui.my_zz.viewModel.myzzViewModel;

import android.app.Application;

import com.telvilio.android.di.ZZPref;
import com.telvilio.android.network.MainRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IntrestSaveViewModel_Factory implements Factory<IntrestSaveViewModel> {
  /**
   * Providers, not values, so each dependency is looked up at get() time.
   */
  private final Provider<MainRepository> repositoryProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ZZPref> zzPrefProvider;

  public IntrestSaveViewModel_Factory(Provider<MainRepository> repositoryProvider,
      Provider<Application> applicationProvider, Provider<ZZPref> zzPrefProvider) {
    this.repositoryProvider = repositoryProvider;
    this.applicationProvider = applicationProvider;
    this.zzPrefProvider = zzPrefProvider;
  }

  @Override
  public IntrestSaveViewModel get() {
    // Builds a new IntrestSaveViewModel per call, reading repository, application, then zzPref.
    return newInstance(repositoryProvider.get(), applicationProvider.get(), zzPrefProvider.get());
  }

  public static IntrestSaveViewModel_Factory create(Provider<MainRepository> repositoryProvider,
      Provider<Application> applicationProvider, Provider<ZZPref> zzPrefProvider) {
    return new IntrestSaveViewModel_Factory(repositoryProvider, applicationProvider, zzPrefProvider);
  }

  public static IntrestSaveViewModel newInstance(MainRepository repository, Application application,
      ZZPref zzPref) {
    return new IntrestSaveViewModel(repository, application, zzPref);
  }
}
