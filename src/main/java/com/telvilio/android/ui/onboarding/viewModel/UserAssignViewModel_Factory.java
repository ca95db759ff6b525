/*
 * Supplies UserAssignViewModel instances to Dagger, building each one from an Application, a
 * ZZPref and a MainRepository drawn from three stored providers.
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
public final class UserAssignViewModel_Factory implements Factory<UserAssignViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<ZZPref> mPrefProvider;

  private final Provider<MainRepository> mainRepositoryProvider;

  // Keeps the providers without calling them; nothing is resolved until get is invoked.
  public UserAssignViewModel_Factory(Provider<Application> applicationProvider,
      Provider<ZZPref> mPrefProvider, Provider<MainRepository> mainRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.mPrefProvider = mPrefProvider;
    this.mainRepositoryProvider = mainRepositoryProvider;
  }

  // Fetches each dependency anew on every call and returns a new UserAssignViewModel each time.
  @Override
  public UserAssignViewModel get() {
    return newInstance(applicationProvider.get(), mPrefProvider.get(), mainRepositoryProvider.get());
  }

  public static UserAssignViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<ZZPref> mPrefProvider, Provider<MainRepository> mainRepositoryProvider) {
    return new UserAssignViewModel_Factory(applicationProvider, mPrefProvider, mainRepositoryProvider);
  }

  // The argument order is application, ZZPref, repository, matching the UserAssignViewModel
  // constructor; swapping the last two would not compile, because their types differ.
  public static UserAssignViewModel newInstance(Application application, ZZPref mPref,
      MainRepository mainRepository) {
    return new UserAssignViewModel(application, mPref, mainRepository);
  }
}
