/*
 * Dagger factory that builds a RegisterViewModel from a MainRepository provider. create() and the
 * constructor only store the provider; each get() asks it for a repository and passes that to
 * newInstance, which calls the constructor, so every call yields a new view model.
 */
package com.telvilio.android.ui.onboarding.viewModel;

import com.telvilio.android.network.MainRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class RegisterViewModel_Factory implements Factory<RegisterViewModel> {
  private final Provider<MainRepository> repositoryProvider;

  public RegisterViewModel_Factory(Provider<MainRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public RegisterViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static RegisterViewModel_Factory create(Provider<MainRepository> repositoryProvider) {
    return new RegisterViewModel_Factory(repositoryProvider);
  }

  public static RegisterViewModel newInstance(MainRepository repository) {
    return new RegisterViewModel(repository);
  }
}
