/*
 * Two Dagger modules register VerifyOtpViewModel under the same fully qualified class name:
 * BindsModule puts the instance into a map of ViewModels keyed by that string, and KeyModule adds
 * the same string to a set of keys. Both outer and inner classes have private constructors and are
 * used only through their annotations and static members.
 */
package com.telvilio.android.ui.onboarding.viewModel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class VerifyOtpViewModel_HiltModules {
  private VerifyOtpViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.telvilio.android.ui.onboarding.viewModel.VerifyOtpViewModel")
    public abstract ViewModel binds(VerifyOtpViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.telvilio.android.ui.onboarding.viewModel.VerifyOtpViewModel";
    }
  }
}
