/*
 * Builds a new UserListSharedViewModel on each get() call. It takes a MainRepository, a ZZPref and
 * the Application from three injected providers and passes them to the view model's constructor in
 * that order. The providers are read only when get() runs, so whether those dependencies are
 * shared depends on each provider's scope.
 */
package com.telvilio.android.ui.zudge.viewModel;

import android.app.Application;

import com.telvilio.android.di.ZZPref;
import com.telvilio.android.network.MainRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserListSharedViewModel_Factory implements Factory<UserListSharedViewModel> {
  private final Provider<MainRepository> repositoryProvider;

  private final Provider<ZZPref> mPrefProvider;

  private final Provider<Application> applicationProvider;

  public UserListSharedViewModel_Factory(Provider<MainRepository> repositoryProvider,
      Provider<ZZPref> mPrefProvider, Provider<Application> applicationProvider) {
    this.repositoryProvider = repositoryProvider;
    this.mPrefProvider = mPrefProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public UserListSharedViewModel get() {
    return newInstance(repositoryProvider.get(), mPrefProvider.get(), applicationProvider.get());
  }

  public static UserListSharedViewModel_Factory create(Provider<MainRepository> repositoryProvider,
      Provider<ZZPref> mPrefProvider, Provider<Application> applicationProvider) {
    return new UserListSharedViewModel_Factory(repositoryProvider, mPrefProvider, applicationProvider);
  }

  /**
   * Bypasses the providers; the argument order must match the view model constructor, since get()
   * forwards the values unchanged.
   */
  public static UserListSharedViewModel newInstance(MainRepository repository, ZZPref mPref,
      Application application) {
    return new UserListSharedViewModel(repository, mPref, application);
  }
}
