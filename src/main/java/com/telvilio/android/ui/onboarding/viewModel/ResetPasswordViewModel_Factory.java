/*
 * Supplies ResetPasswordViewModel instances to Dagger, building each one from an Application, a
 * MainRepository and a ZZPref taken from three stored providers.
 */
package com.telvilio.android.ui.onboarding.viewModel;

import android.app.Application;

import com.telvilio.android.di.ZZPref;
import com.telvilio.android.network.MainRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ResetPasswordViewModel_Factory implements Factory<ResetPasswordViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<MainRepository> mainRepositoryProvider;

  private final Provider<ZZPref> mPrefProvider;

  // Unlike the login factories, this one takes the repository provider second and the ZZPref
  // provider third; callers must pass providers in this order.
  public ResetPasswordViewModel_Factory(Provider<Application> applicationProvider,
      Provider<MainRepository> mainRepositoryProvider, Provider<ZZPref> mPrefProvider) {
    this.applicationProvider = applicationProvider;
    this.mainRepositoryProvider = mainRepositoryProvider;
    this.mPrefProvider = mPrefProvider;
  }

  // Draws a fresh value from each provider on every call and returns a new view model each time.
  @Override
  public ResetPasswordViewModel get() {
    return newInstance(applicationProvider.get(), mainRepositoryProvider.get(), mPrefProvider.get());
  }

  public static ResetPasswordViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<MainRepository> mainRepositoryProvider, Provider<ZZPref> mPrefProvider) {
    return new ResetPasswordViewModel_Factory(applicationProvider, mainRepositoryProvider, mPrefProvider);
  }

  // Passes application, repository and ZZPref to the constructor in that order.
  public static ResetPasswordViewModel newInstance(Application application,
      MainRepository mainRepository, ZZPref mPref) {
    return new ResetPasswordViewModel(application, mainRepository, mPref);
  }
}
