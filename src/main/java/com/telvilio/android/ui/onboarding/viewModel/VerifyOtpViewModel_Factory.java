/*
 * Dagger factory that builds a VerifyOtpViewModel from an Application and a MainRepository. The
 * two providers are stored at construction; each get() pulls one value from each and passes them
 * to newInstance, which calls the constructor, so every call yields a new view model.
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
public final class VerifyOtpViewModel_Factory implements Factory<VerifyOtpViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<MainRepository> mainRepositoryProvider;

  public VerifyOtpViewModel_Factory(Provider<Application> applicationProvider,
      Provider<MainRepository> mainRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.mainRepositoryProvider = mainRepositoryProvider;
  }

  @Override
  public VerifyOtpViewModel get() {
    // Arguments go in constructor order: the application first, then the repository.
    return newInstance(applicationProvider.get(), mainRepositoryProvider.get());
  }

  public static VerifyOtpViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<MainRepository> mainRepositoryProvider) {
    return new VerifyOtpViewModel_Factory(applicationProvider, mainRepositoryProvider);
  }

  public static VerifyOtpViewModel newInstance(Application application,
      MainRepository mainRepository) {
    return new VerifyOtpViewModel(application, mainRepository);
  }
}
