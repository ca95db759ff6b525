/*
 * Produces ChatGPTHistoryViewModel objects for Dagger from stored providers of a ZZPref, the
 * Application and a MainRepository. On each get call the three providers are queried in that
 * order, and the results go to newInstance, which calls the ViewModel constructor. create and
 * newInstance let callers skip the provider step when they already have the pieces.
 */
package com.telvilio.android.ui.cgatgpt.model.ChatHistoryModel;

import android.app.Application;

import com.telvilio.android.di.ZZPref;
import com.telvilio.android.network.MainRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatGPTHistoryViewModel_Factory implements Factory<ChatGPTHistoryViewModel> {
  private final Provider<ZZPref> mPrefProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<MainRepository> mainRepositoryProvider;

  public ChatGPTHistoryViewModel_Factory(Provider<ZZPref> mPrefProvider,
      Provider<Application> applicationProvider, Provider<MainRepository> mainRepositoryProvider) {
    // Nothing is fetched here; the providers are only kept until get needs them.
    this.mPrefProvider = mPrefProvider;
    this.applicationProvider = applicationProvider;
    this.mainRepositoryProvider = mainRepositoryProvider;
  }

  @Override
  public ChatGPTHistoryViewModel get() {
    // Every call yields a new ChatGPTHistoryViewModel; any sharing of the three dependencies comes
    // from the providers' own bindings.
    return newInstance(mPrefProvider.get(), applicationProvider.get(), mainRepositoryProvider.get());
  }

  public static ChatGPTHistoryViewModel_Factory create(Provider<ZZPref> mPrefProvider,
      Provider<Application> applicationProvider, Provider<MainRepository> mainRepositoryProvider) {
    return new ChatGPTHistoryViewModel_Factory(mPrefProvider, applicationProvider, mainRepositoryProvider);
  }

  public static ChatGPTHistoryViewModel newInstance(ZZPref mPref, Application application,
      MainRepository mainRepository) {
    // The three parameter types are all different, so any mix-up in argument order is a compile
    // error.
    return new ChatGPTHistoryViewModel(mPref, application, mainRepository);
  }
}
