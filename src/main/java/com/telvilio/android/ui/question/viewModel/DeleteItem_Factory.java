/*
 * Builds DeleteItem instances from three providers: the Application, a ZZPref and a
 * MainRepository. A container calls create once with the providers, then calls get whenever it
 * needs an instance. get reads a value from each provider and passes them to newInstance, which
 * calls the DeleteItem constructor.
 */
package com.telvilio.android.ui.question.viewModel;

import android.app.Application;

import com.telvilio.android.di.ZZPref;
import com.telvilio.android.network.MainRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeleteItem_Factory implements Factory<DeleteItem> {
  private final Provider<Application> applicationProvider;

  private final Provider<ZZPref> mPrefProvider;

  private final Provider<MainRepository> mainRepositoryProvider;

  public DeleteItem_Factory(Provider<Application> applicationProvider,
      Provider<ZZPref> mPrefProvider, Provider<MainRepository> mainRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.mPrefProvider = mPrefProvider;
    this.mainRepositoryProvider = mainRepositoryProvider;
  }

  @Override
  public DeleteItem get() {
    return newInstance(applicationProvider.get(), mPrefProvider.get(), mainRepositoryProvider.get());
  }

  public static DeleteItem_Factory create(Provider<Application> applicationProvider,
      Provider<ZZPref> mPrefProvider, Provider<MainRepository> mainRepositoryProvider) {
    return new DeleteItem_Factory(applicationProvider, mPrefProvider, mainRepositoryProvider);
  }

  public static DeleteItem newInstance(Application application, ZZPref mPref,
      MainRepository mainRepository) {
    return new DeleteItem(application, mPref, mainRepository);
  }
}
