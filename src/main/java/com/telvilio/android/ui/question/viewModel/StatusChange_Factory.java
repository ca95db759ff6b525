/*
 * Builds StatusChange instances from providers of the Application, a ZZPref and a MainRepository.
 * create captures the providers once, and get reads each of them on every call and passes the
 * values to newInstance, which invokes the StatusChange constructor in that argument order.
 */
package com.telvilio.android.ui.question.viewModel;

import android.app.Application;

import com.telvilio.android.di.ZZPref;
import com.telvilio.android.network.MainRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StatusChange_Factory implements Factory<StatusChange> {
  private final Provider<Application> applicationProvider;

  private final Provider<ZZPref> mPrefProvider;

  private final Provider<MainRepository> mainRepositoryProvider;

  public StatusChange_Factory(Provider<Application> applicationProvider,
      Provider<ZZPref> mPrefProvider, Provider<MainRepository> mainRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.mPrefProvider = mPrefProvider;
    this.mainRepositoryProvider = mainRepositoryProvider;
  }

  @Override
  public StatusChange get() {
    return newInstance(applicationProvider.get(), mPrefProvider.get(), mainRepositoryProvider.get());
  }

  public static StatusChange_Factory create(Provider<Application> applicationProvider,
      Provider<ZZPref> mPrefProvider, Provider<MainRepository> mainRepositoryProvider) {
    return new StatusChange_Factory(applicationProvider, mPrefProvider, mainRepositoryProvider);
  }

  public static StatusChange newInstance(Application application, ZZPref mPref,
      MainRepository mainRepository) {
    return new StatusChange(application, mPref, mainRepository);
  }
}
