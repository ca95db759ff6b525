/*
 * Builds ReportViewModel instances for Dagger. The constructor stores three providers. Each get()
 * pulls an Application, a MainRepository and a ZZPref from them and passes them to newInstance,
 * which calls the ReportViewModel constructor. create() is a static way to build the factory from
 * the same three providers.
 */
package com.telvilio.android.ui.liveChat;

import android.app.Application;

import com.telvilio.android.di.ZZPref;
import com.telvilio.android.network.MainRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReportViewModel_Factory implements Factory<ReportViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<MainRepository> mainRepositoryProvider;

  private final Provider<ZZPref> zzPrefProvider;

  public ReportViewModel_Factory(Provider<Application> applicationProvider,
      Provider<MainRepository> mainRepositoryProvider, Provider<ZZPref> zzPrefProvider) {
    this.applicationProvider = applicationProvider;
    this.mainRepositoryProvider = mainRepositoryProvider;
    this.zzPrefProvider = zzPrefProvider;
  }

  @Override
  public ReportViewModel get() {
    // Every provider is asked again on each call, so whether the dependencies are shared between
    // view models depends on the providers' scopes, not on this factory.
    return newInstance(applicationProvider.get(), mainRepositoryProvider.get(), zzPrefProvider.get());
  }

  public static ReportViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<MainRepository> mainRepositoryProvider, Provider<ZZPref> zzPrefProvider) {
    return new ReportViewModel_Factory(applicationProvider, mainRepositoryProvider, zzPrefProvider);
  }

  /**
   * Static path for callers that already hold the dependencies; it passes them straight through in
   * the constructor's order of Application, MainRepository, ZZPref.
   */
  public static ReportViewModel newInstance(Application application, MainRepository mainRepository,
      ZZPref zzPref) {
    return new ReportViewModel(application, mainRepository, zzPref);
  }
}
