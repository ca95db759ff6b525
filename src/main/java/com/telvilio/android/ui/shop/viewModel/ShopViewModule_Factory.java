/*
 * Creates ShopViewModule instances for Dagger from three providers. get pulls a value from each
 * provider on every call and passes them to newInstance, so each call constructs a new view model.
 * create wraps the providers, and newInstance builds directly from values already in hand.
 */
package com.telvilio.android.ui.shop.viewModel;

import android.app.Application;

import com.telvilio.android.di.ZZPref;
import com.telvilio.android.network.MainRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShopViewModule_Factory implements Factory<ShopViewModule> {
  private final Provider<Application> applicationProvider;

  private final Provider<MainRepository> mainRepositoryProvider;

  private final Provider<ZZPref> zzPrefProvider;

  public ShopViewModule_Factory(Provider<Application> applicationProvider,
      Provider<MainRepository> mainRepositoryProvider,
      Provider<ZZPref> zzPrefProvider) {
    this.applicationProvider = applicationProvider;
    this.mainRepositoryProvider = mainRepositoryProvider;
    this.zzPrefProvider = zzPrefProvider;
  }

  @Override
  public ShopViewModule get() {
    // Arguments are taken in the constructor's order: application, repository, then the ZZPref
    // value.
    return newInstance(applicationProvider.get(), mainRepositoryProvider.get(), zzPrefProvider.get());
  }

  public static ShopViewModule_Factory create(Provider<Application> applicationProvider,
      Provider<MainRepository> mainRepositoryProvider,
      Provider<ZZPref> zzPrefProvider) {
    return new ShopViewModule_Factory(applicationProvider, mainRepositoryProvider, zzPrefProvider);
  }

  /**
   * Skips the providers; the caller supplies the three dependencies directly.
   */
  public static ShopViewModule newInstance(Application application,
      MainRepository mainRepository,
      ZZPref zzPref) {
    return new ShopViewModule(application, mainRepository, zzPref);
  }
}
