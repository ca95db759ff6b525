/*
 * Creates MyzzMainViewModel instances from an Application, a MainRepository and a ZZPref supplied
 * by providers. get() asks each provider for its value at call time and hands the three to
 * newInstance, the one place the constructor runs. create and the public constructor both just
 * store the three providers.
 */
package com.telvilio.android.ui.my_zz.viewModel.myzzViewModel;

import android.app.Application;

import com.telvilio.android.di.ZZPref;
import com.telvilio.android.network.MainRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyzzMainViewModel_Factory implements Factory<MyzzMainViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<MainRepository> mainRepositoryProvider;

  private final Provider<ZZPref> zzPrefProvider;

  public MyzzMainViewModel_Factory(Provider<Application> applicationProvider,
      Provider<MainRepository> mainRepositoryProvider,
      Provider<ZZPref> zzPrefProvider) {
    this.applicationProvider = applicationProvider;
    this.mainRepositoryProvider = mainRepositoryProvider;
    this.zzPrefProvider = zzPrefProvider;
  }

  @Override
  public MyzzMainViewModel get() {
    // Returns a new view model on each call; whether the three dependencies are shared depends on
    // how their providers are scoped.
    return newInstance(applicationProvider.get(), mainRepositoryProvider.get(), zzPrefProvider.get());
  }

  public static MyzzMainViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<MainRepository> mainRepositoryProvider,
      Provider<ZZPref> zzPrefProvider) {
    return new MyzzMainViewModel_Factory(applicationProvider, mainRepositoryProvider, zzPrefProvider);
  }

  /**
   * Can be called directly when the three dependencies are already at hand.
   */
  public static MyzzMainViewModel newInstance(Application application,
      MainRepository mainRepository,
      ZZPref zzPref) {
    return new MyzzMainViewModel(application, mainRepository, zzPref);
  }
}
