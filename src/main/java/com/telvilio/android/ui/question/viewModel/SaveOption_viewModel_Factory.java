/*
 * Builds SaveOption_viewModel instances from providers of a MainRepository, a ZZPref and the
 * Application. The constructor takes the repository first, and the fields, create and newInstance
 * keep that order. create stores the providers once, and each get call reads all three and
 * constructs a new instance through newInstance.
 */
package com.telvilio.android.ui.question.viewModel;

import android.app.Application;

import com.telvilio.android.di.ZZPref;
import com.telvilio.android.network.MainRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SaveOption_viewModel_Factory implements Factory<SaveOption_viewModel> {
  private final Provider<MainRepository> repositoryProvider;

  private final Provider<ZZPref> mPrefProvider;

  private final Provider<Application> applicationProvider;

  public SaveOption_viewModel_Factory(Provider<MainRepository> repositoryProvider,
      Provider<ZZPref> mPrefProvider, Provider<Application> applicationProvider) {
    this.repositoryProvider = repositoryProvider;
    this.mPrefProvider = mPrefProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SaveOption_viewModel get() {
    return newInstance(repositoryProvider.get(), mPrefProvider.get(), applicationProvider.get());
  }

  public static SaveOption_viewModel_Factory create(Provider<MainRepository> repositoryProvider,
      Provider<ZZPref> mPrefProvider, Provider<Application> applicationProvider) {
    return new SaveOption_viewModel_Factory(repositoryProvider, mPrefProvider, applicationProvider);
  }

  public static SaveOption_viewModel newInstance(MainRepository repository, ZZPref mPref,
      Application application) {
    return new SaveOption_viewModel(repository, mPref, application);
  }
}
