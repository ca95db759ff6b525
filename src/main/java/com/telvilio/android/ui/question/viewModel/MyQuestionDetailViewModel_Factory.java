/*
 * Builds MyQuestionDetailViewModel instances from providers of the Application, a ZZPref and a
 * MainRepository. The providers are passed to create once and kept in final fields. Every get call
 * asks each provider for a value and forwards the three values to newInstance, which invokes the
 * MyQuestionDetailViewModel constructor.
 */
package com.telvilio.android.ui.question.viewModel;

import android.app.Application;

import com.telvilio.android.di.ZZPref;
import com.telvilio.android.network.MainRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyQuestionDetailViewModel_Factory implements Factory<MyQuestionDetailViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<ZZPref> mPrefProvider;

  private final Provider<MainRepository> mainRepositoryProvider;

  public MyQuestionDetailViewModel_Factory(Provider<Application> applicationProvider,
      Provider<ZZPref> mPrefProvider, Provider<MainRepository> mainRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.mPrefProvider = mPrefProvider;
    this.mainRepositoryProvider = mainRepositoryProvider;
  }

  @Override
  public MyQuestionDetailViewModel get() {
    return newInstance(applicationProvider.get(), mPrefProvider.get(), mainRepositoryProvider.get());
  }

  public static MyQuestionDetailViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<ZZPref> mPrefProvider, Provider<MainRepository> mainRepositoryProvider) {
    return new MyQuestionDetailViewModel_Factory(applicationProvider, mPrefProvider, mainRepositoryProvider);
  }

  public static MyQuestionDetailViewModel newInstance(Application application, ZZPref mPref,
      MainRepository mainRepository) {
    return new MyQuestionDetailViewModel(application, mPref, mainRepository);
  }
}
