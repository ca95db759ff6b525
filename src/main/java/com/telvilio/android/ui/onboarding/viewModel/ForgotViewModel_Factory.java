/*
 * Supplies ForgotViewModel instances to Dagger, building each one from an Application and a
 * MainRepository taken from the providers it was created with.
 */
package com.telvilio.android.ui.onboarding.viewModel;

import android.app.Application;

import com.telvilio.android.network.MainRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ForgotViewModel_Factory implements Factory<ForgotViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<MainRepository> mainRepositoryProvider;

  public ForgotViewModel_Factory(Provider<Application> applicationProvider,
      Provider<MainRepository> mainRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.mainRepositoryProvider = mainRepositoryProvider;
  }

  // Pulls a value from each provider on every call and returns a new view model; nothing is cached
  // here.
  @Override
  public ForgotViewModel get() {
    return newInstance(applicationProvider.get(), mainRepositoryProvider.get());
  }

  public static ForgotViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<MainRepository> mainRepositoryProvider) {
    return new ForgotViewModel_Factory(applicationProvider, mainRepositoryProvider);
  }

  // Calls the constructor directly, application first and then repository, for callers that
  // already hold both values.
  public static ForgotViewModel newInstance(Application application,
      MainRepository mainRepository) {
    return new ForgotViewModel(application, mainRepository);
  }
}
