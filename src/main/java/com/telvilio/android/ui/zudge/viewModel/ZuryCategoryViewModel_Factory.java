/*
 * Builds a new ZuryCategoryViewModel on each get() call. It takes a MainRepository, the
 * Application and a ZZPref from three injected providers and passes them to the constructor in
 * that order. Unlike its sibling factories, this one puts Application before ZZPref. The providers
 * are read only when get() runs, so sharing depends on each provider's scope.
 */
package com.telvilio.android.ui.zudge.viewModel;

import android.app.Application;

import com.telvilio.android.di.ZZPref;
import com.telvilio.android.network.MainRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ZuryCategoryViewModel_Factory implements Factory<ZuryCategoryViewModel> {
  private final Provider<MainRepository> repositoryProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ZZPref> zzPrefProvider;

  public ZuryCategoryViewModel_Factory(Provider<MainRepository> repositoryProvider,
      Provider<Application> applicationProvider, Provider<ZZPref> zzPrefProvider) {
    this.repositoryProvider = repositoryProvider;
    this.applicationProvider = applicationProvider;
    this.zzPrefProvider = zzPrefProvider;
  }

  @Override
  public ZuryCategoryViewModel get() {
    return newInstance(repositoryProvider.get(), applicationProvider.get(), zzPrefProvider.get());
  }

  public static ZuryCategoryViewModel_Factory create(Provider<MainRepository> repositoryProvider,
      Provider<Application> applicationProvider, Provider<ZZPref> zzPrefProvider) {
    return new ZuryCategoryViewModel_Factory(repositoryProvider, applicationProvider, zzPrefProvider);
  }

  /**
   * Bypasses the providers; the argument order must match the view model constructor, since get()
   * forwards the values unchanged.
   */
  public static ZuryCategoryViewModel newInstance(MainRepository repository, Application application,
      ZZPref zzPref) {
    return new ZuryCategoryViewModel(repository, application, zzPref);
  }
}
