/*
 * Builds DeleteOption instances from three providers: the Application, a ZZPref and a
 * MainRepository. create wraps the providers once, and each get call reads all three and passes
 * them to newInstance, which calls the DeleteOption constructor.
 */
package com.telvilio.android.ui.question.viewModel;

import android.app.Application;

import com.telvilio.android.di.ZZPref;
import com.telvilio.android.network.MainRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeleteOption_Factory implements Factory<DeleteOption> {
  private final Provider<Application> applicationProvider;

  private final Provider<ZZPref> mPrefProvider;

  private final Provider<MainRepository> mainRepositoryProvider;

  public DeleteOption_Factory(Provider<Application> applicationProvider,
      Provider<ZZPref> mPrefProvider, Provider<MainRepository> mainRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.mPrefProvider = mPrefProvider;
    this.mainRepositoryProvider = mainRepositoryProvider;
  }

  @Override
  public DeleteOption get() {
    return newInstance(applicationProvider.get(), mPrefProvider.get(), mainRepositoryProvider.get());
  }

  public static DeleteOption_Factory create(Provider<Application> applicationProvider,
      Provider<ZZPref> mPrefProvider, Provider<MainRepository> mainRepositoryProvider) {
    return new DeleteOption_Factory(applicationProvider, mPrefProvider, mainRepositoryProvider);
  }

  public static DeleteOption newInstance(Application application, ZZPref mPref,
      MainRepository mainRepository) {
    // The argument order here must match DeleteOption's constructor, which takes the Application
    // first and the repository last.
    return new DeleteOption(application, mPref, mainRepository);
  }
}
