/*
 * Builds MyQuestionSharedViewModel instances from providers of a MainRepository, a ZZPref and the
 * Application. Unlike the detail view model, the constructor takes the repository first and the
 * Application last, and the fields, create and newInstance all follow that order. get reads each
 * provider once per call and passes the values on.
 */
package com.telvilio.android.ui.question.viewModel;

import android.app.Application;

import com.telvilio.android.di.ZZPref;
import com.telvilio.android.network.MainRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyQuestionSharedViewModel_Factory implements Factory<MyQuestionSharedViewModel> {
  private final Provider<MainRepository> repositoryProvider;

  private final Provider<ZZPref> mPrefProvider;

  private final Provider<Application> applicationProvider;

  public MyQuestionSharedViewModel_Factory(Provider<MainRepository> repositoryProvider,
      Provider<ZZPref> mPrefProvider, Provider<Application> applicationProvider) {
    this.repositoryProvider = repositoryProvider;
    this.mPrefProvider = mPrefProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public MyQuestionSharedViewModel get() {
    return newInstance(repositoryProvider.get(), mPrefProvider.get(), applicationProvider.get());
  }

  public static MyQuestionSharedViewModel_Factory create(
      Provider<MainRepository> repositoryProvider, Provider<ZZPref> mPrefProvider,
      Provider<Application> applicationProvider) {
    return new MyQuestionSharedViewModel_Factory(repositoryProvider, mPrefProvider, applicationProvider);
  }

  public static MyQuestionSharedViewModel newInstance(MainRepository repository, ZZPref mPref,
      Application application) {
    return new MyQuestionSharedViewModel(repository, mPref, application);
  }
}
