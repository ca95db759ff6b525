/*
 * Builds MyzzMainUpdateViewModel objects for Dagger from providers of the Application, a
 * MainRepository and a ZZPref. Unlike its sibling factories, the application comes first here,
 * matching this view model's constructor. get() reads each provider once per call and passes the
 * values to newInstance; create() wraps providers, and newInstance() takes ready values.
 */
package com.telvilio.android.ui.my_zz.viewModel.myzzViewModel;

import android.app.Application;

import com.telvilio.android.di.ZZPref;
import com.telvilio.android.network.MainRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyzzMainUpdateViewModel_Factory implements Factory<MyzzMainUpdateViewModel> {
  /**
   * Field and parameter order follows the constructor: application, repository, zzPref.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<MainRepository> mainRepositoryProvider;

  private final Provider<ZZPref> zzPrefProvider;

  public MyzzMainUpdateViewModel_Factory(Provider<Application> applicationProvider,
      Provider<MainRepository> mainRepositoryProvider, Provider<ZZPref> zzPrefProvider) {
    this.applicationProvider = applicationProvider;
    this.mainRepositoryProvider = mainRepositoryProvider;
    this.zzPrefProvider = zzPrefProvider;
  }

  @Override
  public MyzzMainUpdateViewModel get() {
    // Each call builds a fresh view model, reading application, then mainRepository, then zzPref.
    return newInstance(applicationProvider.get(), mainRepositoryProvider.get(), zzPrefProvider.get());
  }

  public static MyzzMainUpdateViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<MainRepository> mainRepositoryProvider, Provider<ZZPref> zzPrefProvider) {
    return new MyzzMainUpdateViewModel_Factory(applicationProvider, mainRepositoryProvider, zzPrefProvider);
  }

  public static MyzzMainUpdateViewModel newInstance(Application application,
      MainRepository mainRepository, ZZPref zzPref) {
    return new MyzzMainUpdateViewModel(application, mainRepository, zzPref);
  }
}
