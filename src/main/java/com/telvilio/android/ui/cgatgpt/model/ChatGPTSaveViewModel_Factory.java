/*
 * Builds ChatGPTSaveViewModel objects for Dagger from three providers stored at construction: a
 * ZZPref, the Application and a MainRepository. Each get call asks every provider for one value,
 * in that order, and passes them to newInstance, which calls the ViewModel constructor directly.
 * The static create is a shortcut for the constructor.
 */
package com.telvilio.android.ui.cgatgpt.model;

import android.app.Application;

import com.telvilio.android.di.ZZPref;
import com.telvilio.android.network.MainRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatGPTSaveViewModel_Factory implements Factory<ChatGPTSaveViewModel> {
  private final Provider<ZZPref> mPrefProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<MainRepository> mainRepositoryProvider;

  public ChatGPTSaveViewModel_Factory(Provider<ZZPref> mPrefProvider,
      Provider<Application> applicationProvider, Provider<MainRepository> mainRepositoryProvider) {
    // Only the providers are kept here, so building the factory requests no dependency until get
    // runs.
    this.mPrefProvider = mPrefProvider;
    this.applicationProvider = applicationProvider;
    this.mainRepositoryProvider = mainRepositoryProvider;
  }

  @Override
  public ChatGPTSaveViewModel get() {
    // Whether a provider returns a fresh object or a shared one depends on how that type is bound
    // elsewhere, not on this call.
    return newInstance(mPrefProvider.get(), applicationProvider.get(), mainRepositoryProvider.get());
  }

  public static ChatGPTSaveViewModel_Factory create(Provider<ZZPref> mPrefProvider,
      Provider<Application> applicationProvider, Provider<MainRepository> mainRepositoryProvider) {
    return new ChatGPTSaveViewModel_Factory(mPrefProvider, applicationProvider, mainRepositoryProvider);
  }

  public static ChatGPTSaveViewModel newInstance(ZZPref mPref, Application application,
      MainRepository mainRepository) {
    // All three parameter types differ, so the compiler checks that they reach the constructor in
    // this order.
    return new ChatGPTSaveViewModel(mPref, application, mainRepository);
  }
}
