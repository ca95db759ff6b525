/*
 * Builds and holds the app's dependency graph: a root component made once through its Builder,
 * plus nested components for retained activity state, activities, fragments, views, view models
 * and services. The root lazily creates one shared networking chain. A ZZPref and a logging
 * interceptor feed an OkHttp client, that client and a Gson converter feed Retrofit, and Retrofit
 * yields the ApiInterface. Each child component keeps references to its ancestors and passes them
 * to the builders it returns, so every level reaches the same root singletons. View models are
 * produced on request from a name-keyed map of providers, and each new one gets a fresh
 * MainRepository over the shared ApiInterface and ZZPref. The injection methods all have empty
 * bodies, so the graph's work lies in its providers and factory wiring.
 */
package com.telvilio.android;

import android.app.Activity;
import android.app.Service;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;

import com.telvilio.android.di.NetworkModule;
import com.telvilio.android.di.NetworkModule_ProvideApiServiceFactory;
import com.telvilio.android.di.NetworkModule_ProvidePreferencesFactory;
import com.telvilio.android.di.NetworkModule_ProvideRetrofitInstanceFactory;
import com.telvilio.android.di.NetworkModule_ProvidesConverterFactoryFactory;
import com.telvilio.android.di.NetworkModule_ProvidesHttpClientFactory;
import com.telvilio.android.di.NetworkModule_ProvidesLoggingInterceptorFactory;
import com.telvilio.android.di.ZZPref;
import com.telvilio.android.network.ApiInterface;
import com.telvilio.android.network.MainRepository;
import com.telvilio.android.ui.buycredit.BuyCreditFragment;
import com.telvilio.android.ui.cgatgpt.fragment.ChatBord;
import com.telvilio.android.ui.cgatgpt.fragment.ChatBortWithoutTitel;
import com.telvilio.android.ui.cgatgpt.fragment.ChatSubcription;
import com.telvilio.android.ui.cgatgpt.fragment.UserChat;
import com.telvilio.android.ui.cgatgpt.fragment.WithoutLoginSubcription;
import com.telvilio.android.ui.cgatgpt.model.ChatGPTSaveViewModel;
import com.telvilio.android.ui.cgatgpt.model.ChatGPTSaveViewModel_HiltModules_KeyModule_ProvideFactory;
import com.telvilio.android.ui.cgatgpt.model.ChatGPTTitleListViewModel;
import com.telvilio.android.ui.cgatgpt.model.ChatGPTTitleListViewModel_HiltModules_KeyModule_ProvideFactory;
import com.telvilio.android.ui.cgatgpt.model.ChatHistoryModel.ChatGPTHistoryViewModel;
import com.telvilio.android.ui.cgatgpt.model.ChatHistoryModel.ChatGPTHistoryViewModel_HiltModules_KeyModule_ProvideFactory;
import com.telvilio.android.ui.cgatgpt.model.SubcriptionSaveViewModel;
import com.telvilio.android.ui.cgatgpt.model.SubcriptionSaveViewModel_HiltModules_KeyModule_ProvideFactory;
import com.telvilio.android.ui.explore.fragments.AllExploreFragment;
import com.telvilio.android.ui.explore.fragments.ExploreMainFragment;
import com.telvilio.android.ui.likeComment.view.Comment;
import com.telvilio.android.ui.likeComment.view.Like;
import com.telvilio.android.ui.likeComment.viewmodel.CommentViewModel;
import com.telvilio.android.ui.likeComment.viewmodel.CommentViewModel_HiltModules_KeyModule_ProvideFactory;
import com.telvilio.android.ui.likeComment.viewmodel.LikeViewModel;
import com.telvilio.android.ui.likeComment.viewmodel.LikeViewModel_HiltModules_KeyModule_ProvideFactory;
import com.telvilio.android.ui.liveChat.LiveActivity;
import com.telvilio.android.ui.liveChat.ReportViewModel;
import com.telvilio.android.ui.liveChat.ReportViewModel_HiltModules_KeyModule_ProvideFactory;
import com.telvilio.android.ui.liveChat.ViewModel;
import com.telvilio.android.ui.liveChat.ViewModel_HiltModules_KeyModule_ProvideFactory;
import com.telvilio.android.ui.my_zz.activity.MyZZActivity;
import com.telvilio.android.ui.my_zz.fragments.myzz.MyZZFragment;
import com.telvilio.android.ui.my_zz.fragments.myzz.MyZZHistoryDetailsFragment;
import com.telvilio.android.ui.my_zz.fragments.myzz.MyZZHistoryFragment;
import com.telvilio.android.ui.my_zz.fragments.myzz.MyZZPendingDetailsFragment;
import com.telvilio.android.ui.my_zz.fragments.myzz.MyZZPendingFragment;
import com.telvilio.android.ui.my_zz.viewModel.myzzViewModel.AnswerSaveViewModel;
import com.telvilio.android.ui.my_zz.viewModel.myzzViewModel.AnswerSaveViewModel_HiltModules_KeyModule_ProvideFactory;
import com.telvilio.android.ui.my_zz.viewModel.myzzViewModel.IntrestListViewModel;
import com.telvilio.android.ui.my_zz.viewModel.myzzViewModel.IntrestListViewModel_HiltModules_KeyModule_ProvideFactory;
import com.telvilio.android.ui.my_zz.viewModel.myzzViewModel.IntrestSaveListViewModel;
import com.telvilio.android.ui.my_zz.viewModel.myzzViewModel.IntrestSaveListViewModel_HiltModules_KeyModule_ProvideFactory;
import com.telvilio.android.ui.my_zz.viewModel.myzzViewModel.IntrestSaveViewModel;
import com.telvilio.android.ui.my_zz.viewModel.myzzViewModel.IntrestSaveViewModel_HiltModules_KeyModule_ProvideFactory;
import com.telvilio.android.ui.my_zz.viewModel.myzzViewModel.MyZZHistoryPendingViewModel;
import com.telvilio.android.ui.my_zz.viewModel.myzzViewModel.MyZZHistoryPendingViewModel_HiltModules_KeyModule_ProvideFactory;
import com.telvilio.android.ui.my_zz.viewModel.myzzViewModel.MyzzMainUpdateViewModel;
import com.telvilio.android.ui.my_zz.viewModel.myzzViewModel.MyzzMainUpdateViewModel_HiltModules_KeyModule_ProvideFactory;
import com.telvilio.android.ui.my_zz.viewModel.myzzViewModel.MyzzMainViewModel;
import com.telvilio.android.ui.my_zz.viewModel.myzzViewModel.MyzzMainViewModel_HiltModules_KeyModule_ProvideFactory;
import com.telvilio.android.ui.my_zz.viewModel.myzzViewModel.QuestionDetailViewModel;
import com.telvilio.android.ui.my_zz.viewModel.myzzViewModel.QuestionDetailViewModel_HiltModules_KeyModule_ProvideFactory;
import com.telvilio.android.ui.onboarding.activity.OnBoardingActivity;
import com.telvilio.android.ui.onboarding.fragment.ForgotPasswordFragment;
import com.telvilio.android.ui.onboarding.fragment.LoginFragment;
import com.telvilio.android.ui.onboarding.fragment.OtpFragment;
import com.telvilio.android.ui.onboarding.fragment.ResetPasswordFragment;
import com.telvilio.android.ui.onboarding.fragment.SignUpFragment;
import com.telvilio.android.ui.onboarding.fragment.SignUpStep2Fragment;
import com.telvilio.android.ui.onboarding.fragment.SignUpStep3Fragment;
import com.telvilio.android.ui.onboarding.viewModel.ForgotViewModel;
import com.telvilio.android.ui.onboarding.viewModel.ForgotViewModel_HiltModules_KeyModule_ProvideFactory;
import com.telvilio.android.ui.onboarding.viewModel.LoginViewModel;
import com.telvilio.android.ui.onboarding.viewModel.LoginViewModel_HiltModules_KeyModule_ProvideFactory;
import com.telvilio.android.ui.onboarding.viewModel.RegisterViewModel;
import com.telvilio.android.ui.onboarding.viewModel.RegisterViewModel_HiltModules_KeyModule_ProvideFactory;
import com.telvilio.android.ui.onboarding.viewModel.ResetPasswordViewModel;
import com.telvilio.android.ui.onboarding.viewModel.ResetPasswordViewModel_HiltModules_KeyModule_ProvideFactory;
import com.telvilio.android.ui.onboarding.viewModel.SocilLoginViewModel;
import com.telvilio.android.ui.onboarding.viewModel.SocilLoginViewModel_HiltModules_KeyModule_ProvideFactory;
import com.telvilio.android.ui.onboarding.viewModel.UserAssignViewModel;
import com.telvilio.android.ui.onboarding.viewModel.UserAssignViewModel_HiltModules_KeyModule_ProvideFactory;
import com.telvilio.android.ui.onboarding.viewModel.VerifyOtpViewModel;
import com.telvilio.android.ui.onboarding.viewModel.VerifyOtpViewModel_HiltModules_KeyModule_ProvideFactory;
import com.telvilio.android.ui.profile.fragments.BlockedUsers;
import com.telvilio.android.ui.profile.fragments.FollowersFragment;
import com.telvilio.android.ui.profile.fragments.FollowingFragment;
import com.telvilio.android.ui.profile.fragments.FriendsFragment;
import com.telvilio.android.ui.profile.fragments.OhterFollowingFragment;
import com.telvilio.android.ui.profile.fragments.OtherFollowerFragment;
import com.telvilio.android.ui.profile.fragments.OtherMyQFragment;
import com.telvilio.android.ui.profile.fragments.OtherProfile;
import com.telvilio.android.ui.profile.fragments.OthersMyZZFragment;
import com.telvilio.android.ui.profile.fragments.ProfileFragment;
import com.telvilio.android.ui.profile.fragments.ProfileUpdateFragment;
import com.telvilio.android.ui.profile.fragments.RankHistoryFragment;
import com.telvilio.android.ui.profile.fragments.RatingFragment;
import com.telvilio.android.ui.profile.fragments.SuggestionFragment;
import com.telvilio.android.ui.profile.fragments.UpdatePasswordFragment;
import com.telvilio.android.ui.profile.viewModel.ChangePassword.ChangePasswordViewModel;
import com.telvilio.android.ui.profile.viewModel.ChangePassword.ChangePasswordViewModel_HiltModules_KeyModule_ProvideFactory;
import com.telvilio.android.ui.profile.viewModel.FollowStatusViewModule;
import com.telvilio.android.ui.profile.viewModel.FollowStatusViewModule_HiltModules_KeyModule_ProvideFactory;
import com.telvilio.android.ui.profile.viewModel.MyZZListCountViewModel;
import com.telvilio.android.ui.profile.viewModel.MyZZListCountViewModel_HiltModules_KeyModule_ProvideFactory;
import com.telvilio.android.ui.profile.viewModel.SwapViewModel.SwapViewModel;
import com.telvilio.android.ui.profile.viewModel.SwapViewModel.SwapViewModel_HiltModules_KeyModule_ProvideFactory;
import com.telvilio.android.ui.profile.viewModel.UpdateProfile.UpdateProfileViewModel;
import com.telvilio.android.ui.profile.viewModel.UpdateProfile.UpdateProfileViewModel_HiltModules_KeyModule_ProvideFactory;
import com.telvilio.android.ui.profile.viewModel.UserProfileVIewModel.UserProfileViewModule;
import com.telvilio.android.ui.profile.viewModel.UserProfileVIewModel.UserProfileViewModule_HiltModules_KeyModule_ProvideFactory;
import com.telvilio.android.ui.question.fragments.AllQuestionsFragment;
import com.telvilio.android.ui.question.fragments.JointMeQuestionsFragment;
import com.telvilio.android.ui.question.fragments.JointOtherQuestionFragment;
import com.telvilio.android.ui.question.fragments.JointRandomQuestionView;
import com.telvilio.android.ui.question.fragments.MeAndOtherDetailPage;
import com.telvilio.android.ui.question.fragments.PendingQuestionsFragment;
import com.telvilio.android.ui.question.fragments.QuestionCancelFragment;
import com.telvilio.android.ui.question.fragments.QuestionMainTabFragment;
import com.telvilio.android.ui.question.fragments.ScheduleQuestionsFragment;
import com.telvilio.android.ui.question.fragments.VerdictsQuestionsDetailFragment;
import com.telvilio.android.ui.question.fragments.VerdictsQuestionsFragment;
import com.telvilio.android.ui.question.model.LiveVideo.LiveVideoViewModel;
import com.telvilio.android.ui.question.model.LiveVideo.LiveVideoViewModel_HiltModules_KeyModule_ProvideFactory;
import com.telvilio.android.ui.question.viewModel.DeleteItem;
import com.telvilio.android.ui.question.viewModel.DeleteItem_HiltModules_KeyModule_ProvideFactory;
import com.telvilio.android.ui.question.viewModel.DeleteOption;
import com.telvilio.android.ui.question.viewModel.DeleteOption_HiltModules_KeyModule_ProvideFactory;
import com.telvilio.android.ui.question.viewModel.MyQuestionDetailViewModel;
import com.telvilio.android.ui.question.viewModel.MyQuestionDetailViewModel_HiltModules_KeyModule_ProvideFactory;
import com.telvilio.android.ui.question.viewModel.MyQuestionSharedViewModel;
import com.telvilio.android.ui.question.viewModel.MyQuestionSharedViewModel_HiltModules_KeyModule_ProvideFactory;
import com.telvilio.android.ui.question.viewModel.SaveOption_viewModel;
import com.telvilio.android.ui.question.viewModel.SaveOption_viewModel_HiltModules_KeyModule_ProvideFactory;
import com.telvilio.android.ui.question.viewModel.StatusChange;
import com.telvilio.android.ui.question.viewModel.StatusChange_HiltModules_KeyModule_ProvideFactory;
import com.telvilio.android.ui.random.RandomJointQuestion;
import com.telvilio.android.ui.random.RandomQuestionDetailFragment;
import com.telvilio.android.ui.random.RandomQuestionFragment;
import com.telvilio.android.ui.random.RandomQuestionViewFragment;
import com.telvilio.android.ui.random.Random_main;
import com.telvilio.android.ui.shop.fragments.CartItemFragment;
import com.telvilio.android.ui.shop.fragments.ShopDetailsFragment;
import com.telvilio.android.ui.shop.fragments.ShopFragment;
import com.telvilio.android.ui.shop.viewModel.ShopViewModule;
import com.telvilio.android.ui.shop.viewModel.ShopViewModule_HiltModules_KeyModule_ProvideFactory;
import com.telvilio.android.ui.splash.activity.SplashActivity;
import com.telvilio.android.ui.zudge.JointQuestionsFragment;
import com.telvilio.android.ui.zudge.Zudge24HoursFragment;
import com.telvilio.android.ui.zudge.ZudgeListFragment;
import com.telvilio.android.ui.zudge.ZudgeMainFragment;
import com.telvilio.android.ui.zudge.ZudgeQuestionDetailsFragment;
import com.telvilio.android.ui.zudge.ZudgeQuestionFragment;
import com.telvilio.android.ui.zudge.viewModel.UserListSharedViewModel;
import com.telvilio.android.ui.zudge.viewModel.UserListSharedViewModel_HiltModules_KeyModule_ProvideFactory;
import com.telvilio.android.ui.zudge.viewModel.ZudgeAskAgainViewModel;
import com.telvilio.android.ui.zudge.viewModel.ZudgeAskAgainViewModel_HiltModules_KeyModule_ProvideFactory;
import com.telvilio.android.ui.zudge.viewModel.ZudgeCategoryViewModel;
import com.telvilio.android.ui.zudge.viewModel.ZudgeCategoryViewModel_HiltModules_KeyModule_ProvideFactory;
import com.telvilio.android.ui.zudge.viewModel.ZudgeQuestionCreateViewModel;
import com.telvilio.android.ui.zudge.viewModel.ZudgeQuestionCreateViewModel_HiltModules_KeyModule_ProvideFactory;
import com.telvilio.android.ui.zudge.viewModel.ZuryCategoryViewModel;
import com.telvilio.android.ui.zudge.viewModel.ZuryCategoryViewModel_HiltModules_KeyModule_ProvideFactory;
import com.telvilio.android.ui.zury.Zury24HoursFragment;
import com.telvilio.android.ui.zury.ZuryJointQuestionsFragment;
import com.telvilio.android.ui.zury.ZuryMainFragment;
import com.telvilio.android.ui.zury.ZuryQuestionDetailsFragment;
import com.telvilio.android.ui.zury.zury19.Zury24HoursFragment19;
import com.telvilio.android.ui.zury.zury99.Zury24HoursFragment99;
import com.telvilio.android.ui.zury.zuryEnter.Zury24HoursFragmentEnter;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import dagger.internal.SetBuilder;

import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The suppressed warnings cover the unchecked casts to T in the switching providers and the raw
 * Provider casts in the view model map. Those casts are needed because one provider class returns
 * many unrelated types.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class DaggerTelviLioMain_HiltComponents_SingletonC extends TelviLioMain_HiltComponents.SingletonC {
  // This is the only module instance the root keeps. It supplies the Context used to build ZZPref
  // and the Application handed to the view model factory and to most view models.
  private final ApplicationContextModule applicationContextModule;

  // The nested classes are static and cannot reach the outer instance implicitly, so this
  // self-reference is what they receive. Passing singletonC is the same as passing this.
  private final DaggerTelviLioMain_HiltComponents_SingletonC singletonC = this;

  // Only one ZZPref exists per root component once created. The OkHttp client, every
  // MainRepository and most view models read the same object.
  private Provider<ZZPref> providePreferencesProvider;

  // The interceptor and the client below are cached wrappers. They are built only when something
  // first asks for the ApiInterface or Retrofit, not when the component is constructed.
  private Provider<HttpLoggingInterceptor> providesLoggingInterceptorProvider;

  private Provider<OkHttpClient> providesHttpClientProvider;

  private Provider<GsonConverterFactory> providesConverterFactoryProvider;

  // Retrofit is created from the cached client and converter, so a second request for the
  // ApiInterface reuses both instead of opening a new client.
  private Provider<Retrofit> provideRetrofitInstanceProvider;

  // This is the entry point of the network chain. MainRepository pulls its ApiInterface from here,
  // so all view models talk through one service object.
  private Provider<ApiInterface> provideApiServiceProvider;

  // The constructor is private, so the only way to get a root is Builder.build(). The module is
  // stored before initialize runs, and the ZZPref case later reads it back through singletonC.
  private DaggerTelviLioMain_HiltComponents_SingletonC(
      ApplicationContextModule applicationContextModuleParam) {
    this.applicationContextModule = applicationContextModuleParam;
    // This step only wires provider objects and creates nothing from the network stack. The cost
    // of building OkHttp and Retrofit is deferred to the first get().
    initialize(applicationContextModuleParam);

  }

  // This starts an empty Builder. An ApplicationContextModule must be set on it before build(), or
  // build() fails.
  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final ApplicationContextModule applicationContextModuleParam) {
    // DoubleCheck wraps each switching provider so the first get() builds the value and later
    // calls return that same instance. The order of these assignments does not matter, because a
    // switching provider reads sibling fields only inside get(), after initialize has finished.
    // For example, the first apiService get() (id 0) asks id 1 for Retrofit, which asks id 2 for
    // the client. Id 2 then asks id 3 (ZZPref) and id 4 (interceptor), after which id 1 asks id 5
    // (converter). Each result is cached on the way back.
    this.providePreferencesProvider = DoubleCheck.provider(new SwitchingProvider<ZZPref>(singletonC, 3));
    this.providesLoggingInterceptorProvider = DoubleCheck.provider(new SwitchingProvider<HttpLoggingInterceptor>(singletonC, 4));
    this.providesHttpClientProvider = DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(singletonC, 2));
    this.providesConverterFactoryProvider = DoubleCheck.provider(new SwitchingProvider<GsonConverterFactory>(singletonC, 5));
    this.provideRetrofitInstanceProvider = DoubleCheck.provider(new SwitchingProvider<Retrofit>(singletonC, 1));
    this.provideApiServiceProvider = DoubleCheck.provider(new SwitchingProvider<ApiInterface>(singletonC, 0));
  }

  // The body is empty, so the application object receives nothing from the graph when this is
  // called.
  @Override
  public void injectTelviLioMain(TelviLioMain telviLioMain) {
  }

  // A new builder is returned on each call, and each build() yields a separate retained component
  // with its own lifecycle. The network singletons stay shared across all of them.
  @Override
  public ActivityRetainedComponentBuilder retainedComponentBuilder(
      ) {
    return new ActivityRetainedCBuilder(singletonC);
  }

  // Services get a builder seeded only with this root. A Service must be supplied before build().
  @Override
  public ServiceComponentBuilder serviceComponentBuilder() {
    return new ServiceCBuilder(singletonC);
  }

  // Holds the only required input, the ApplicationContextModule. It is checked at build() time,
  // not when the Builder is created.
  public static final class Builder {
    private ApplicationContextModule applicationContextModule;

    private Builder() {
    }

    /**
     * A null module is rejected at once with a NullPointerException, so the error points at the
     * caller rather than at build().
     */
    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    /**
     * The argument is null-checked and then dropped. The NetworkModule provide methods are reached
     * through static factory calls in SwitchingProvider, so passing one changes nothing in the
     * graph.
     */
    @Deprecated
    public Builder networkModule(NetworkModule networkModule) {
      Preconditions.checkNotNull(networkModule);
      return this;
    }

    public TelviLioMain_HiltComponents.SingletonC build() {
      // build() throws when applicationContextModule was never set. Calling build() twice gives
      // two independent graphs, each with its own ZZPref, client and ApiInterface.
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      return new DaggerTelviLioMain_HiltComponents_SingletonC(applicationContextModule);
    }
  }

  // A single provider class serves all six root bindings, with the int id choosing which one get()
  // builds. The six DoubleCheck wrappers in initialize are what turn these into singletons.
  private static final class SwitchingProvider<T> implements Provider<T> {
    private final DaggerTelviLioMain_HiltComponents_SingletonC singletonC;

    /**
     * Valid ids are 0 to 5, as assigned in initialize. The numbering follows dependency depth from
     * the ApiInterface downward, not the order the fields are declared.
     */
    private final int id;

    SwitchingProvider(DaggerTelviLioMain_HiltComponents_SingletonC singletonC, int id) {
      this.singletonC = singletonC;
      this.id = id;
    }

    @SuppressWarnings("unchecked")
    @Override
    public T get() {
      // Each case builds its value from the cached sibling providers on singletonC, so a
      // dependency such as the OkHttp client is fetched from the cache rather than rebuilt.
      switch (id) {
        case 0: // com.telvilio.android.network.ApiInterface
        // This resolves Retrofit through id 1 and hands it to the NetworkModule factory method.
        return (T) NetworkModule_ProvideApiServiceFactory.provideApiService(singletonC.provideRetrofitInstanceProvider.get());

        case 1: // retrofit2.Retrofit
        // Retrofit needs both the client (id 2) and the Gson converter (id 5). Requesting it can
        // therefore trigger the client, ZZPref and interceptor chain on first use.
        return (T) NetworkModule_ProvideRetrofitInstanceFactory.provideRetrofitInstance(singletonC.providesHttpClientProvider.get(), singletonC.providesConverterFactoryProvider.get());

        case 2: // okhttp3.OkHttpClient
        // The client takes the shared ZZPref as well as the logging interceptor, so it is built
        // only after ZZPref exists.
        return (T) NetworkModule_ProvidesHttpClientFactory.providesHttpClient(singletonC.providePreferencesProvider.get(), singletonC.providesLoggingInterceptorProvider.get());

        case 3: // com.telvilio.android.di.ZZPref
        // ZZPref is built from the Context held by applicationContextModule. This is why the root
        // constructor stores the module before any provider can be queried.
        return (T) NetworkModule_ProvidePreferencesFactory.providePreferences(ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule));

        case 4: // okhttp3.logging.HttpLoggingInterceptor
        // The interceptor and the converter factory below take no inputs. They are still cached by
        // their DoubleCheck wrappers, so only one of each exists.
        return (T) NetworkModule_ProvidesLoggingInterceptorFactory.providesLoggingInterceptor();

        case 5: // retrofit2.converter.gson.GsonConverterFactory
        return (T) NetworkModule_ProvidesConverterFactoryFactory.providesConverterFactory();

        // This can only be reached with an id outside 0 to 5, which initialize does not pass. The
        // AssertionError carries the bad id.
        default: throw new AssertionError(id);
      }
    }
  }

  // Creating a retained component needs no input beyond the root, so this builder has no setter.
  private static final class ActivityRetainedCBuilder implements TelviLioMain_HiltComponents.ActivityRetainedC.Builder {
    private final DaggerTelviLioMain_HiltComponents_SingletonC singletonC;

    private ActivityRetainedCBuilder(DaggerTelviLioMain_HiltComponents_SingletonC singletonC) {
      this.singletonC = singletonC;
    }

    @Override
    public TelviLioMain_HiltComponents.ActivityRetainedC build() {
      // Each build() creates a separate ActivityRetainedCImpl with its own lifecycle provider.
      return new ActivityRetainedCImpl(singletonC);
    }
  }

  private static final class ServiceCBuilder implements TelviLioMain_HiltComponents.ServiceC.Builder {
    private final DaggerTelviLioMain_HiltComponents_SingletonC singletonC;

    /**
     * The Service is set through service() and checked in build(). ServiceCImpl takes it as a
     * constructor argument.
     */
    private Service service;

    private ServiceCBuilder(DaggerTelviLioMain_HiltComponents_SingletonC singletonC) {
      this.singletonC = singletonC;
    }

    @Override
    public ServiceCBuilder service(Service service) {
      // A null Service is rejected here with a NullPointerException, before build() is reached.
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public TelviLioMain_HiltComponents.ServiceC build() {
      // build() throws if service() was never called. A builder can be built more than once,
      // giving separate service components.
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(singletonC, service);
    }
  }

  // Carries the whole ancestor chain (root, retained, activity, fragment) so the view component it
  // builds can reach every level above it.
  private static final class ViewWithFragmentCBuilder implements TelviLioMain_HiltComponents.ViewWithFragmentC.Builder {
    private final DaggerTelviLioMain_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private View view;

    private ViewWithFragmentCBuilder(DaggerTelviLioMain_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }

    @Override
    public ViewWithFragmentCBuilder view(View view) {
      // Null views are refused at once, and the last view set before build() is the one used.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public TelviLioMain_HiltComponents.ViewWithFragmentC build() {
      // build() throws if view() was never called.
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentCImpl(singletonC, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }
  }

  // Same as the fragment-bound view builder, but the chain stops at the activity, for views not
  // hosted in a fragment.
  private static final class ViewCBuilder implements TelviLioMain_HiltComponents.ViewC.Builder {
    private final DaggerTelviLioMain_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private View view;

    private ViewCBuilder(DaggerTelviLioMain_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public ViewCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public TelviLioMain_HiltComponents.ViewC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl(singletonC, activityRetainedCImpl, activityCImpl, view);
    }
  }

  // Holds only the root and the retained component, with no activity or fragment. View models
  // built through it therefore hang off the retained level.
  private static final class ViewModelCBuilder implements TelviLioMain_HiltComponents.ViewModelC.Builder {
    private final DaggerTelviLioMain_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private SavedStateHandle savedStateHandle;

    private ViewModelCBuilder(DaggerTelviLioMain_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      // The handle is null-checked when set. build() separately checks that it was set at all.
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public TelviLioMain_HiltComponents.ViewModelC build() {
      // A SavedStateHandle is required even though the view model providers shown take none.
      // Without it build() throws.
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      return new ViewModelCImpl(singletonC, activityRetainedCImpl, savedStateHandle);
    }
  }

  // Carries root, retained and activity references so that each fragment component shares its host
  // activity's view model factory.
  private static final class FragmentCBuilder implements TelviLioMain_HiltComponents.FragmentC.Builder {
    private final DaggerTelviLioMain_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private Fragment fragment;

    private FragmentCBuilder(DaggerTelviLioMain_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      // Null fragments are refused here. The fragment is handed to FragmentCImpl in build().
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public TelviLioMain_HiltComponents.FragmentC build() {
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(singletonC, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  // Holds the root and the retained component that the activity component will belong to. The
  // Activity itself is supplied through activity().
  private static final class ActivityCBuilder implements TelviLioMain_HiltComponents.ActivityC.Builder {
    private final DaggerTelviLioMain_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private Activity activity;

    private ActivityCBuilder(DaggerTelviLioMain_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public TelviLioMain_HiltComponents.ActivityC build() {
      // build() throws when no Activity was set. Otherwise it returns a new ActivityCImpl tied to
      // this builder's retained component.
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(singletonC, activityRetainedCImpl, activity);
    }
  }

  // Keeps its four ancestors and offers no bindings or injection methods of its own.
  private static final class ViewWithFragmentCImpl extends TelviLioMain_HiltComponents.ViewWithFragmentC {
    private final DaggerTelviLioMain_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

    private ViewWithFragmentCImpl(DaggerTelviLioMain_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl, View viewParam) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;


    }
  }

  // Fragment-level component that keeps its ancestors and lends them to the view components
  // beneath it.
  private static final class FragmentCImpl extends TelviLioMain_HiltComponents.FragmentC {
    private final DaggerTelviLioMain_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl = this;

    private FragmentCImpl(DaggerTelviLioMain_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        Fragment fragmentParam) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }

    /**
     * Delegates to the host activity, so a fragment and its activity assemble view model factories
     * from the same key set and the same retained component. Each call still builds a new factory
     * object.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      // Passes its own ancestors plus itself, so views inside this fragment can walk up to root
      // singletons.
      return new ViewWithFragmentCBuilder(singletonC, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }

    /**
     * Like the other fragment injection methods in this class, the body is empty. A call sets no
     * field on the fragment and returns at once, and fragments get their dependencies through view
     * models instead.
     */
    @Override
    public void injectBuyCreditFragment(BuyCreditFragment buyCreditFragment) {
    }

    @Override
    public void injectLoginFragment(LoginFragment loginFragment) {
    }

    @Override
    public void injectOtpFragment(OtpFragment otpFragment) {
    }

    @Override
    public void injectSignUpFragment(SignUpFragment signUpFragment) {
    }

    @Override
    public void injectSignUpStep2Fragment(SignUpStep2Fragment signUpStep2Fragment) {
    }

    @Override
    public void injectSignUpStep3Fragment(SignUpStep3Fragment signUpStep3Fragment) {
    }

    @Override
    public void injectChatBord(ChatBord chatBord) {
    }

    @Override
    public void injectChatBortWithoutTitel(ChatBortWithoutTitel chatBortWithoutTitel) {
    }

    @Override
    public void injectChatSubcription(ChatSubcription chatSubcription) {
    }

    @Override
    public void injectUserChat(UserChat userChat) {
    }

    @Override
    public void injectWithoutLoginSubcription(WithoutLoginSubcription withoutLoginSubcription) {
    }

    @Override
    public void injectAllExploreFragment(AllExploreFragment allExploreFragment) {
    }

    @Override
    public void injectExploreMainFragment(ExploreMainFragment exploreMainFragment) {
    }

    @Override
    public void injectComment(Comment comment) {
    }

    @Override
    public void injectLike(Like like) {
    }

    @Override
    public void injectAllQuestionsFragment(AllQuestionsFragment allQuestionsFragment) {
    }

    @Override
    public void injectJointMeQuestionsFragment(JointMeQuestionsFragment jointMeQuestionsFragment) {
    }

    @Override
    public void injectJointOtherQuestionFragment(
        JointOtherQuestionFragment jointOtherQuestionFragment) {
    }

    @Override
    public void injectJointRandomQuestionView(JointRandomQuestionView jointRandomQuestionView) {
    }

    @Override
    public void injectMeAndOtherDetailPage(MeAndOtherDetailPage meAndOtherDetailPage) {
    }

    @Override
    public void injectPendingQuestionsFragment(PendingQuestionsFragment pendingQuestionsFragment) {
    }

    @Override
    public void injectQuestionCancelFragment(QuestionCancelFragment questionCancelFragment) {
    }

    @Override
    public void injectQuestionMainTabFragment(QuestionMainTabFragment questionMainTabFragment) {
    }

    @Override
    public void injectScheduleQuestionsFragment(ScheduleQuestionsFragment scheduleQuestionsFragment) {
    }

    @Override
    public void injectVerdictsQuestionsDetailFragment(
        VerdictsQuestionsDetailFragment verdictsQuestionsDetailFragment) {
    }

    @Override
    public void injectVerdictsQuestionsFragment(VerdictsQuestionsFragment verdictsQuestionsFragment) {
    }

    @Override
    public void injectZudgeMainFragment(ZudgeMainFragment zudgeMainFragment) {
    }

    @Override
    public void injectJointQuestionsFragment(JointQuestionsFragment jointQuestionsFragment) {
    }

    @Override
    public void injectZudge24HoursFragment(Zudge24HoursFragment zudge24HoursFragment) {
    }

    @Override
    public void injectZudgeListFragment(ZudgeListFragment zudgeListFragment) {
    }

    @Override
    public void injectZudgeQuestionDetailsFragment(
        ZudgeQuestionDetailsFragment zudgeQuestionDetailsFragment) {
    }

    @Override
    public void injectZudgeQuestionFragment(ZudgeQuestionFragment zudgeQuestionFragment) {
    }

    @Override
    public void injectZury24HoursFragment(Zury24HoursFragment zury24HoursFragment) {
    }

    @Override
    public void injectZury24HoursFragment19(Zury24HoursFragment19 zury24HoursFragment19) {
    }

    @Override
    public void injectZury24HoursFragment99(Zury24HoursFragment99 zury24HoursFragment99) {
    }

    @Override
    public void injectZury24HoursFragmentEnter(Zury24HoursFragmentEnter zury24HoursFragmentEnter) {
    }

    @Override
    public void injectZuryJointQuestionsFragment(
        ZuryJointQuestionsFragment zuryJointQuestionsFragment) {
    }

    @Override
    public void injectZuryMainFragment(ZuryMainFragment zuryMainFragment) {
    }

    @Override
    public void injectZuryQuestionDetailsFragment(
        ZuryQuestionDetailsFragment zuryQuestionDetailsFragment) {
    }

    @Override
    public void injectRandomJointQuestion(RandomJointQuestion randomJointQuestion) {
    }

    @Override
    public void injectRandomQuestionDetailFragment(
        RandomQuestionDetailFragment randomQuestionDetailFragment) {
    }

    @Override
    public void injectRandomQuestionFragment(RandomQuestionFragment randomQuestionFragment) {
    }

    @Override
    public void injectRandomQuestionViewFragment(
        RandomQuestionViewFragment randomQuestionViewFragment) {
    }

    @Override
    public void injectRandom_main(Random_main random_main) {
    }

    /**
     * The injection methods for the my_zz fragments follow the same empty pattern as the others.
     */
    @Override
    public void injectMyZZFragment(MyZZFragment myZZFragment) {
    }

    @Override
    public void injectMyZZHistoryDetailsFragment(MyZZHistoryDetailsFragment myZZHistoryDetailsFragment) {
    }

    @Override
    public void injectMyZZHistoryFragment(MyZZHistoryFragment myZZHistoryFragment) {
    }

    @Override
    public void injectMyZZPendingDetailsFragment(MyZZPendingDetailsFragment myZZPendingDetailsFragment) {
    }

    @Override
    public void injectMyZZPendingFragment(MyZZPendingFragment myZZPendingFragment) {
    }

    /**
     * The profile fragment injection methods also set nothing, and there is no per-fragment state
     * to update here when one is added.
     */
    @Override
    public void injectBlockedUsers(BlockedUsers blockedUsers) {
    }

    @Override
    public void injectFollowersFragment(FollowersFragment followersFragment) {
    }

    @Override
    public void injectFollowingFragment(FollowingFragment followingFragment) {
    }

    @Override
    public void injectFriendsFragment(FriendsFragment friendsFragment) {
    }

    @Override
    public void injectOhterFollowingFragment(OhterFollowingFragment ohterFollowingFragment) {
    }

    @Override
    public void injectOtherFollowerFragment(OtherFollowerFragment otherFollowerFragment) {
    }

    @Override
    public void injectOtherMyQFragment(OtherMyQFragment otherMyQFragment) {
    }

    @Override
    public void injectOtherProfile(OtherProfile otherProfile) {
    }

    @Override
    public void injectOthersMyZZFragment(OthersMyZZFragment othersMyZZFragment) {
    }

    @Override
    public void injectProfileFragment(ProfileFragment profileFragment) {
    }

    @Override
    public void injectProfileUpdateFragment(ProfileUpdateFragment profileUpdateFragment) {
    }

    @Override
    public void injectRankHistoryFragment(RankHistoryFragment rankHistoryFragment) {
    }

    @Override
    public void injectRatingFragment(RatingFragment ratingFragment) {
    }

    @Override
    public void injectSuggestionFragment(SuggestionFragment suggestionFragment) {
    }

    @Override
    public void injectUpdatePasswordFragment(UpdatePasswordFragment updatePasswordFragment) {
    }

    @Override
    public void injectForgotPasswordFragment(ForgotPasswordFragment forgotPasswordFragment) {
    }

    @Override
    public void injectResetPasswordFragment(ResetPasswordFragment resetPasswordFragment) {
    }

    @Override
    public void injectCartItemFragment(CartItemFragment cartItemFragment) {
    }

    @Override
    public void injectShopDetailsFragment(ShopDetailsFragment shopDetailsFragment) {
    }

    @Override
    public void injectShopFragment(ShopFragment shopFragment) {
    }
  }

  // Plain view component that holds its root, retained and activity ancestors and offers no
  // bindings of its own.
  private static final class ViewCImpl extends TelviLioMain_HiltComponents.ViewC {
    private final DaggerTelviLioMain_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final ViewCImpl viewCImpl = this;

    private ViewCImpl(DaggerTelviLioMain_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl, View viewParam) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }
  }

  // Activity-level component. It builds view model factories and the builders for fragment and
  // view components, all tied to the same retained component.
  private static final class ActivityCImpl extends TelviLioMain_HiltComponents.ActivityC {
    private final DaggerTelviLioMain_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl = this;

    private ActivityCImpl(DaggerTelviLioMain_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;


    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Assembles the view model factory from the Application, the current view model key set and
      // a new ViewModelCBuilder bound to the retained component rather than to this activity. Each
      // call builds a fresh factory, so callers that need one factory should keep the result.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonC.applicationContextModule), getViewModelKeys(), new ViewModelCBuilder(singletonC, activityRetainedCImpl));
    }

    @Override
    public Set<String> getViewModelKeys() {
      // Returns a new 42-entry set on each call. The size hint matches the 42 add calls, and the
      // entries follow the same order as the ViewModelCImpl fields and switch ids. A view model
      // added to the graph needs an entry here as well as in the map and the switch.
      return SetBuilder.<String>newSetBuilder(42).add(AnswerSaveViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(ChangePasswordViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(ChatGPTHistoryViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(ChatGPTSaveViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(ChatGPTTitleListViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(CommentViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(DeleteItem_HiltModules_KeyModule_ProvideFactory.provide()).add(DeleteOption_HiltModules_KeyModule_ProvideFactory.provide()).add(FollowStatusViewModule_HiltModules_KeyModule_ProvideFactory.provide()).add(ForgotViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(IntrestListViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(IntrestSaveListViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(IntrestSaveViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(LikeViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(LiveVideoViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(LoginViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(MyQuestionDetailViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(MyQuestionSharedViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(MyZZHistoryPendingViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(MyZZListCountViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(MyzzMainUpdateViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(MyzzMainViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(QuestionDetailViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(RegisterViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(ReportViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(ResetPasswordViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(SaveOption_viewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(ShopViewModule_HiltModules_KeyModule_ProvideFactory.provide()).add(SocilLoginViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(StatusChange_HiltModules_KeyModule_ProvideFactory.provide()).add(SubcriptionSaveViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(SwapViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(UpdateProfileViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(UserAssignViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(UserListSharedViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(UserProfileViewModule_HiltModules_KeyModule_ProvideFactory.provide()).add(VerifyOtpViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(ViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(ZudgeAskAgainViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(ZudgeCategoryViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(ZudgeQuestionCreateViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(ZuryCategoryViewModel_HiltModules_KeyModule_ProvideFactory.provide()).build();
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      // This builder is tied to the retained component, so it matches the one handed to
      // getHiltInternalFactoryFactory.
      return new ViewModelCBuilder(singletonC, activityRetainedCImpl);
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      // Each fragment component shares this activity component as its parent, so every fragment in
      // one activity sees the same retained component.
      return new FragmentCBuilder(singletonC, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      // Views built here get no fragment reference. Fragment-hosted views go through FragmentCImpl
      // instead.
      return new ViewCBuilder(singletonC, activityRetainedCImpl, activityCImpl);
    }

    /**
     * The activity injection methods are empty like the fragment ones, so calling them sets
     * nothing on the activity.
     */
    @Override
    public void injectLiveActivity(LiveActivity liveActivity) {
    }

    @Override
    public void injectMyZZActivity(MyZZActivity myZZActivity) {
    }

    @Override
    public void injectOnBoardingActivity(OnBoardingActivity onBoardingActivity) {
    }

    @Override
    public void injectSplashActivity(SplashActivity splashActivity) {
    }
  }

  // View model component: one instance per SavedStateHandle builder. It holds 42 unscoped
  // providers and the shared-repository factory method they use.
  private static final class ViewModelCImpl extends TelviLioMain_HiltComponents.ViewModelC {
    private final DaggerTelviLioMain_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ViewModelCImpl viewModelCImpl = this;

    /**
     * None of the 42 provider fields is wrapped in DoubleCheck. Each get() constructs a new view
     * model, and keeping one per owner is left to whatever calls get().
     */
    private Provider<AnswerSaveViewModel> answerSaveViewModelProvider;

    private Provider<ChangePasswordViewModel> changePasswordViewModelProvider;

    private Provider<ChatGPTHistoryViewModel> chatGPTHistoryViewModelProvider;

    private Provider<ChatGPTSaveViewModel> chatGPTSaveViewModelProvider;

    private Provider<ChatGPTTitleListViewModel> chatGPTTitleListViewModelProvider;

    private Provider<CommentViewModel> commentViewModelProvider;

    private Provider<DeleteItem> deleteItemProvider;

    private Provider<DeleteOption> deleteOptionProvider;

    private Provider<FollowStatusViewModule> followStatusViewModuleProvider;

    private Provider<ForgotViewModel> forgotViewModelProvider;

    private Provider<IntrestListViewModel> intrestListViewModelProvider;

    private Provider<IntrestSaveListViewModel> intrestSaveListViewModelProvider;

    private Provider<IntrestSaveViewModel> intrestSaveViewModelProvider;

    private Provider<LikeViewModel> likeViewModelProvider;

    private Provider<LiveVideoViewModel> liveVideoViewModelProvider;

    private Provider<LoginViewModel> loginViewModelProvider;

    private Provider<MyQuestionDetailViewModel> myQuestionDetailViewModelProvider;

    private Provider<MyQuestionSharedViewModel> myQuestionSharedViewModelProvider;

    private Provider<MyZZHistoryPendingViewModel> myZZHistoryPendingViewModelProvider;

    private Provider<MyZZListCountViewModel> myZZListCountViewModelProvider;

    private Provider<MyzzMainUpdateViewModel> myzzMainUpdateViewModelProvider;

    private Provider<MyzzMainViewModel> myzzMainViewModelProvider;

    private Provider<QuestionDetailViewModel> questionDetailViewModelProvider;

    private Provider<RegisterViewModel> registerViewModelProvider;

    private Provider<ReportViewModel> reportViewModelProvider;

    private Provider<ResetPasswordViewModel> resetPasswordViewModelProvider;

    private Provider<SaveOption_viewModel> saveOption_viewModelProvider;

    private Provider<ShopViewModule> shopViewModuleProvider;

    private Provider<SocilLoginViewModel> socilLoginViewModelProvider;

    private Provider<StatusChange> statusChangeProvider;

    private Provider<SubcriptionSaveViewModel> subcriptionSaveViewModelProvider;

    private Provider<SwapViewModel> swapViewModelProvider;

    private Provider<UpdateProfileViewModel> updateProfileViewModelProvider;

    private Provider<UserAssignViewModel> userAssignViewModelProvider;

    private Provider<UserListSharedViewModel> userListSharedViewModelProvider;

    private Provider<UserProfileViewModule> userProfileViewModuleProvider;

    private Provider<VerifyOtpViewModel> verifyOtpViewModelProvider;

    private Provider<ViewModel> viewModelProvider;

    private Provider<ZudgeAskAgainViewModel> zudgeAskAgainViewModelProvider;

    private Provider<ZudgeCategoryViewModel> zudgeCategoryViewModelProvider;

    private Provider<ZudgeQuestionCreateViewModel> zudgeQuestionCreateViewModelProvider;

    private Provider<ZuryCategoryViewModel> zuryCategoryViewModelProvider;

    /**
     * The handle is passed to initialize, and the providers are set up before the component is
     * returned, so getHiltViewModelMap can be called right after.
     */
    private ViewModelCImpl(DaggerTelviLioMain_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;

      initialize(savedStateHandleParam);

    }

    /**
     * Creates a new MainRepository on every call, but its ApiInterface and ZZPref come from the
     * root's cached providers. For example, building a LoginViewModel and then a ShopViewModule
     * yields two repository objects that share one ApiInterface and one ZZPref.
     */
    private MainRepository mainRepository() {
      return new MainRepository(singletonC.provideApiServiceProvider.get(), singletonC.providePreferencesProvider.get());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandle savedStateHandleParam) {
      // Ids 0 to 41 are assigned in the same order as the fields and the switch cases below. A new
      // view model needs a field, an id here, a case and a map entry, with the id and case number
      // kept equal.
      this.answerSaveViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 0);
      this.changePasswordViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 1);
      this.chatGPTHistoryViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 2);
      this.chatGPTSaveViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 3);
      this.chatGPTTitleListViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 4);
      this.commentViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 5);
      this.deleteItemProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 6);
      this.deleteOptionProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 7);
      this.followStatusViewModuleProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 8);
      this.forgotViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 9);
      this.intrestListViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 10);
      this.intrestSaveListViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 11);
      this.intrestSaveViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 12);
      this.likeViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 13);
      this.liveVideoViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 14);
      this.loginViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 15);
      this.myQuestionDetailViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 16);
      this.myQuestionSharedViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 17);
      this.myZZHistoryPendingViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 18);
      this.myZZListCountViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 19);
      this.myzzMainUpdateViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 20);
      this.myzzMainViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 21);
      this.questionDetailViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 22);
      this.registerViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 23);
      this.reportViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 24);
      this.resetPasswordViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 25);
      this.saveOption_viewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 26);
      this.shopViewModuleProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 27);
      this.socilLoginViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 28);
      this.statusChangeProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 29);
      this.subcriptionSaveViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 30);
      this.swapViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 31);
      this.updateProfileViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 32);
      this.userAssignViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 33);
      this.userListSharedViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 34);
      this.userProfileViewModuleProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 35);
      this.verifyOtpViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 36);
      this.viewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 37);
      this.zudgeAskAgainViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 38);
      this.zudgeCategoryViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 39);
      this.zudgeQuestionCreateViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 40);
      this.zuryCategoryViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 41);
    }

    /**
     * The value type is spelled out as androidx.lifecycle.ViewModel because this file imports
     * com.telvilio.android.ui.liveChat.ViewModel. The short name ViewModel therefore means the
     * liveChat class here, not the lifecycle base class.
     */
    @Override
    public Map<String, Provider<androidx.lifecycle.ViewModel>> getHiltViewModelMap() {
      // Keys are the fully qualified names of the classes each provider builds, 42 entries to
      // match the size hint. The raw Provider casts are needed because Java generics are
      // invariant: a Provider<AnswerSaveViewModel> is not a
      // Provider<androidx.lifecycle.ViewModel>.
      return MapBuilder.<String, Provider<androidx.lifecycle.ViewModel>>newMapBuilder(42).put("com.telvilio.android.ui.my_zz.viewModel.myzzViewModel.AnswerSaveViewModel", ((Provider) answerSaveViewModelProvider)).put("com.telvilio.android.ui.profile.viewModel.ChangePassword.ChangePasswordViewModel", ((Provider) changePasswordViewModelProvider)).put("com.telvilio.android.ui.cgatgpt.model.ChatHistoryModel.ChatGPTHistoryViewModel", ((Provider) chatGPTHistoryViewModelProvider)).put("com.telvilio.android.ui.cgatgpt.model.ChatGPTSaveViewModel", ((Provider) chatGPTSaveViewModelProvider)).put("com.telvilio.android.ui.cgatgpt.model.ChatGPTTitleListViewModel", ((Provider) chatGPTTitleListViewModelProvider)).put("com.telvilio.android.ui.likeComment.viewmodel.CommentViewModel", ((Provider) commentViewModelProvider)).put("com.telvilio.android.ui.question.viewModel.DeleteItem", ((Provider) deleteItemProvider)).put("com.telvilio.android.ui.question.viewModel.DeleteOption", ((Provider) deleteOptionProvider)).put("com.telvilio.android.ui.profile.viewModel.FollowStatusViewModule", ((Provider) followStatusViewModuleProvider)).put("com.telvilio.android.ui.onboarding.viewModel.ForgotViewModel", ((Provider) forgotViewModelProvider)).put("com.telvilio.android.ui.my_zz.viewModel.myzzViewModel.IntrestListViewModel", ((Provider) intrestListViewModelProvider)).put("com.telvilio.android.ui.my_zz.viewModel.myzzViewModel.IntrestSaveListViewModel", ((Provider) intrestSaveListViewModelProvider)).put("com.telvilio.android.ui.my_zz.viewModel.myzzViewModel.IntrestSaveViewModel", ((Provider) intrestSaveViewModelProvider)).put("com.telvilio.android.ui.likeComment.viewmodel.LikeViewModel", ((Provider) likeViewModelProvider)).put("com.telvilio.android.ui.question.model.LiveVideo.LiveVideoViewModel", ((Provider) liveVideoViewModelProvider)).put("com.telvilio.android.ui.onboarding.viewModel.LoginViewModel", ((Provider) loginViewModelProvider)).put("com.telvilio.android.ui.question.viewModel.MyQuestionDetailViewModel", ((Provider) myQuestionDetailViewModelProvider)).put("com.telvilio.android.ui.question.viewModel.MyQuestionSharedViewModel", ((Provider) myQuestionSharedViewModelProvider)).put("com.telvilio.android.ui.my_zz.viewModel.myzzViewModel.MyZZHistoryPendingViewModel", ((Provider) myZZHistoryPendingViewModelProvider)).put("com.telvilio.android.ui.profile.viewModel.MyZZListCountViewModel", ((Provider) myZZListCountViewModelProvider)).put("com.telvilio.android.ui.my_zz.viewModel.myzzViewModel.MyzzMainUpdateViewModel", ((Provider) myzzMainUpdateViewModelProvider)).put("com.telvilio.android.ui.my_zz.viewModel.myzzViewModel.MyzzMainViewModel", ((Provider) myzzMainViewModelProvider)).put("com.telvilio.android.ui.my_zz.viewModel.myzzViewModel.QuestionDetailViewModel", ((Provider) questionDetailViewModelProvider)).put("com.telvilio.android.ui.onboarding.viewModel.RegisterViewModel", ((Provider) registerViewModelProvider)).put("com.telvilio.android.ui.liveChat.ReportViewModel", ((Provider) reportViewModelProvider)).put("com.telvilio.android.ui.onboarding.viewModel.ResetPasswordViewModel", ((Provider) resetPasswordViewModelProvider)).put("com.telvilio.android.ui.question.viewModel.SaveOption_viewModel", ((Provider) saveOption_viewModelProvider)).put("com.telvilio.android.ui.shop.viewModel.ShopViewModule", ((Provider) shopViewModuleProvider)).put("com.telvilio.android.ui.onboarding.viewModel.SocilLoginViewModel", ((Provider) socilLoginViewModelProvider)).put("com.telvilio.android.ui.question.viewModel.StatusChange", ((Provider) statusChangeProvider)).put("com.telvilio.android.ui.cgatgpt.model.SubcriptionSaveViewModel", ((Provider) subcriptionSaveViewModelProvider)).put("com.telvilio.android.ui.profile.viewModel.SwapViewModel.SwapViewModel", ((Provider) swapViewModelProvider)).put("com.telvilio.android.ui.profile.viewModel.UpdateProfile.UpdateProfileViewModel", ((Provider) updateProfileViewModelProvider)).put("com.telvilio.android.ui.onboarding.viewModel.UserAssignViewModel", ((Provider) userAssignViewModelProvider)).put("com.telvilio.android.ui.zudge.viewModel.UserListSharedViewModel", ((Provider) userListSharedViewModelProvider)).put("com.telvilio.android.ui.profile.viewModel.UserProfileVIewModel.UserProfileViewModule", ((Provider) userProfileViewModuleProvider)).put("com.telvilio.android.ui.onboarding.viewModel.VerifyOtpViewModel", ((Provider) verifyOtpViewModelProvider)).put("com.telvilio.android.ui.liveChat.ViewModel", ((Provider) viewModelProvider)).put("com.telvilio.android.ui.zudge.viewModel.ZudgeAskAgainViewModel", ((Provider) zudgeAskAgainViewModelProvider)).put("com.telvilio.android.ui.zudge.viewModel.ZudgeCategoryViewModel", ((Provider) zudgeCategoryViewModelProvider)).put("com.telvilio.android.ui.zudge.viewModel.ZudgeQuestionCreateViewModel", ((Provider) zudgeQuestionCreateViewModelProvider)).put("com.telvilio.android.ui.zudge.viewModel.ZuryCategoryViewModel", ((Provider) zuryCategoryViewModelProvider)).build();
    }

    /**
     * Switching provider for the view model level. It keeps a ViewModelCImpl reference so each
     * case can call mainRepository(), plus the root for ZZPref and the Application.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final DaggerTelviLioMain_HiltComponents_SingletonC singletonC;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ViewModelCImpl viewModelCImpl;

      /**
       * Valid ids are 0 to 41, as assigned in ViewModelCImpl.initialize.
       */
      private final int id;

      SwitchingProvider(DaggerTelviLioMain_HiltComponents_SingletonC singletonC,
          ActivityRetainedCImpl activityRetainedCImpl, ViewModelCImpl viewModelCImpl, int id) {
        this.singletonC = singletonC;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Arguments follow each constructor's own parameter order, which varies by class.
        // AnswerSaveViewModel takes repository, Application and ZZPref, while
        // ChangePasswordViewModel takes Application, repository and ZZPref. The three types are
        // distinct, so a wrong order fails to compile rather than mixing values.
        switch (id) {
          case 0: // com.telvilio.android.ui.my_zz.viewModel.myzzViewModel.AnswerSaveViewModel 
          // mainRepository() runs anew here, so this view model gets its own repository over the
          // shared ApiInterface and ZZPref.
          return (T) new AnswerSaveViewModel(viewModelCImpl.mainRepository(), ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonC.applicationContextModule), singletonC.providePreferencesProvider.get());

          case 1: // com.telvilio.android.ui.profile.viewModel.ChangePassword.ChangePasswordViewModel 
          return (T) new ChangePasswordViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonC.applicationContextModule), viewModelCImpl.mainRepository(), singletonC.providePreferencesProvider.get());

          case 2: // com.telvilio.android.ui.cgatgpt.model.ChatHistoryModel.ChatGPTHistoryViewModel 
          // The ChatGPT view models in this and the next two cases take ZZPref first, then the
          // Application, then the repository.
          return (T) new ChatGPTHistoryViewModel(singletonC.providePreferencesProvider.get(), ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonC.applicationContextModule), viewModelCImpl.mainRepository());

          case 3: // com.telvilio.android.ui.cgatgpt.model.ChatGPTSaveViewModel 
          return (T) new ChatGPTSaveViewModel(singletonC.providePreferencesProvider.get(), ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonC.applicationContextModule), viewModelCImpl.mainRepository());

          case 4: // com.telvilio.android.ui.cgatgpt.model.ChatGPTTitleListViewModel 
          return (T) new ChatGPTTitleListViewModel(singletonC.providePreferencesProvider.get(), ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonC.applicationContextModule), viewModelCImpl.mainRepository());

          case 5: // com.telvilio.android.ui.likeComment.viewmodel.CommentViewModel 
          return (T) new CommentViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonC.applicationContextModule), singletonC.providePreferencesProvider.get(), viewModelCImpl.mainRepository());

          case 6: // com.telvilio.android.ui.question.viewModel.DeleteItem 
          return (T) new DeleteItem(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonC.applicationContextModule), singletonC.providePreferencesProvider.get(), viewModelCImpl.mainRepository());

          case 7: // com.telvilio.android.ui.question.viewModel.DeleteOption 
          return (T) new DeleteOption(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonC.applicationContextModule), singletonC.providePreferencesProvider.get(), viewModelCImpl.mainRepository());

          case 8: // com.telvilio.android.ui.profile.viewModel.FollowStatusViewModule 
          return (T) new FollowStatusViewModule(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonC.applicationContextModule), viewModelCImpl.mainRepository(), singletonC.providePreferencesProvider.get());

          case 9: // com.telvilio.android.ui.onboarding.viewModel.ForgotViewModel 
          // ForgotViewModel takes only the Application and a repository, with no ZZPref.
          return (T) new ForgotViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonC.applicationContextModule), viewModelCImpl.mainRepository());

          case 10: // com.telvilio.android.ui.my_zz.viewModel.myzzViewModel.IntrestListViewModel 
          return (T) new IntrestListViewModel(viewModelCImpl.mainRepository(), ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonC.applicationContextModule), singletonC.providePreferencesProvider.get());

          case 11: // com.telvilio.android.ui.my_zz.viewModel.myzzViewModel.IntrestSaveListViewModel 
          return (T) new IntrestSaveListViewModel(viewModelCImpl.mainRepository(), ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonC.applicationContextModule), singletonC.providePreferencesProvider.get());

          case 12: // com.telvilio.android.ui.my_zz.viewModel.myzzViewModel.IntrestSaveViewModel 
          return (T) new IntrestSaveViewModel(viewModelCImpl.mainRepository(), ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonC.applicationContextModule), singletonC.providePreferencesProvider.get());

          case 13: // com.telvilio.android.ui.likeComment.viewmodel.LikeViewModel 
          return (T) new LikeViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonC.applicationContextModule), singletonC.providePreferencesProvider.get(), viewModelCImpl.mainRepository());

          case 14: // com.telvilio.android.ui.question.model.LiveVideo.LiveVideoViewModel 
          return (T) new LiveVideoViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonC.applicationContextModule), singletonC.providePreferencesProvider.get(), viewModelCImpl.mainRepository());

          case 15: // com.telvilio.android.ui.onboarding.viewModel.LoginViewModel 
          // Login receives the same ZZPref instance that the OkHttp client was built with, since
          // both come from the root's cached provider.
          return (T) new LoginViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonC.applicationContextModule), singletonC.providePreferencesProvider.get(), viewModelCImpl.mainRepository());

          case 16: // com.telvilio.android.ui.question.viewModel.MyQuestionDetailViewModel 
          return (T) new MyQuestionDetailViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonC.applicationContextModule), singletonC.providePreferencesProvider.get(), viewModelCImpl.mainRepository());

          case 17: // com.telvilio.android.ui.question.viewModel.MyQuestionSharedViewModel 
          return (T) new MyQuestionSharedViewModel(viewModelCImpl.mainRepository(), singletonC.providePreferencesProvider.get(), ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonC.applicationContextModule));

          case 18: // com.telvilio.android.ui.my_zz.viewModel.myzzViewModel.MyZZHistoryPendingViewModel 
          return (T) new MyZZHistoryPendingViewModel(viewModelCImpl.mainRepository(), ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonC.applicationContextModule), singletonC.providePreferencesProvider.get());

          case 19: // com.telvilio.android.ui.profile.viewModel.MyZZListCountViewModel 
          return (T) new MyZZListCountViewModel(viewModelCImpl.mainRepository(), ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonC.applicationContextModule), singletonC.providePreferencesProvider.get());

          case 20: // com.telvilio.android.ui.my_zz.viewModel.myzzViewModel.MyzzMainUpdateViewModel 
          return (T) new MyzzMainUpdateViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonC.applicationContextModule), viewModelCImpl.mainRepository(), singletonC.providePreferencesProvider.get());

          case 21: // com.telvilio.android.ui.my_zz.viewModel.myzzViewModel.MyzzMainViewModel 
          return (T) new MyzzMainViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonC.applicationContextModule), viewModelCImpl.mainRepository(), singletonC.providePreferencesProvider.get());

          case 22: // com.telvilio.android.ui.my_zz.viewModel.myzzViewModel.QuestionDetailViewModel 
          return (T) new QuestionDetailViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonC.applicationContextModule), viewModelCImpl.mainRepository(), singletonC.providePreferencesProvider.get());

          case 23: // com.telvilio.android.ui.onboarding.viewModel.RegisterViewModel 
          // RegisterViewModel takes only a repository: no Application and no ZZPref.
          return (T) new RegisterViewModel(viewModelCImpl.mainRepository());

          case 24: // com.telvilio.android.ui.liveChat.ReportViewModel 
          return (T) new ReportViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonC.applicationContextModule), viewModelCImpl.mainRepository(), singletonC.providePreferencesProvider.get());

          case 25: // com.telvilio.android.ui.onboarding.viewModel.ResetPasswordViewModel 
          return (T) new ResetPasswordViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonC.applicationContextModule), viewModelCImpl.mainRepository(), singletonC.providePreferencesProvider.get());

          case 26: // com.telvilio.android.ui.question.viewModel.SaveOption_viewModel 
          return (T) new SaveOption_viewModel(viewModelCImpl.mainRepository(), singletonC.providePreferencesProvider.get(), ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonC.applicationContextModule));

          case 27: // com.telvilio.android.ui.shop.viewModel.ShopViewModule 
          return (T) new ShopViewModule(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonC.applicationContextModule), viewModelCImpl.mainRepository(), singletonC.providePreferencesProvider.get());

          case 28: // com.telvilio.android.ui.onboarding.viewModel.SocilLoginViewModel 
          return (T) new SocilLoginViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonC.applicationContextModule), singletonC.providePreferencesProvider.get(), viewModelCImpl.mainRepository());

          case 29: // com.telvilio.android.ui.question.viewModel.StatusChange 
          return (T) new StatusChange(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonC.applicationContextModule), singletonC.providePreferencesProvider.get(), viewModelCImpl.mainRepository());

          case 30: // com.telvilio.android.ui.cgatgpt.model.SubcriptionSaveViewModel 
          return (T) new SubcriptionSaveViewModel(singletonC.providePreferencesProvider.get(), ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonC.applicationContextModule), viewModelCImpl.mainRepository());

          case 31: // com.telvilio.android.ui.profile.viewModel.SwapViewModel.SwapViewModel 
          return (T) new SwapViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonC.applicationContextModule), viewModelCImpl.mainRepository(), singletonC.providePreferencesProvider.get());

          case 32: // com.telvilio.android.ui.profile.viewModel.UpdateProfile.UpdateProfileViewModel 
          return (T) new UpdateProfileViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonC.applicationContextModule), viewModelCImpl.mainRepository(), singletonC.providePreferencesProvider.get());

          case 33: // com.telvilio.android.ui.onboarding.viewModel.UserAssignViewModel 
          return (T) new UserAssignViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonC.applicationContextModule), singletonC.providePreferencesProvider.get(), viewModelCImpl.mainRepository());

          case 34: // com.telvilio.android.ui.zudge.viewModel.UserListSharedViewModel 
          return (T) new UserListSharedViewModel(viewModelCImpl.mainRepository(), singletonC.providePreferencesProvider.get(), ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonC.applicationContextModule));

          case 35: // com.telvilio.android.ui.profile.viewModel.UserProfileVIewModel.UserProfileViewModule 
          return (T) new UserProfileViewModule(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonC.applicationContextModule), viewModelCImpl.mainRepository(), singletonC.providePreferencesProvider.get());

          case 36: // com.telvilio.android.ui.onboarding.viewModel.VerifyOtpViewModel 
          // VerifyOtpViewModel, like ForgotViewModel, takes the Application and a repository but
          // no ZZPref.
          return (T) new VerifyOtpViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonC.applicationContextModule), viewModelCImpl.mainRepository());

          case 37: // com.telvilio.android.ui.liveChat.ViewModel 
          // Here ViewModel is the liveChat class named by the import, so this builds that class,
          // and the map stores it under its liveChat name.
          return (T) new ViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonC.applicationContextModule), singletonC.providePreferencesProvider.get(), viewModelCImpl.mainRepository());

          case 38: // com.telvilio.android.ui.zudge.viewModel.ZudgeAskAgainViewModel 
          return (T) new ZudgeAskAgainViewModel(viewModelCImpl.mainRepository(), singletonC.providePreferencesProvider.get(), ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonC.applicationContextModule));

          case 39: // com.telvilio.android.ui.zudge.viewModel.ZudgeCategoryViewModel 
          return (T) new ZudgeCategoryViewModel(viewModelCImpl.mainRepository(), singletonC.providePreferencesProvider.get(), ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonC.applicationContextModule));

          case 40: // com.telvilio.android.ui.zudge.viewModel.ZudgeQuestionCreateViewModel 
          return (T) new ZudgeQuestionCreateViewModel(viewModelCImpl.mainRepository(), singletonC.providePreferencesProvider.get(), ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonC.applicationContextModule));

          case 41: // com.telvilio.android.ui.zudge.viewModel.ZuryCategoryViewModel 
          // ZuryCategoryViewModel is imported from the zudge viewModel package, which is also the
          // package its map key names.
          return (T) new ZuryCategoryViewModel(viewModelCImpl.mainRepository(), ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonC.applicationContextModule), singletonC.providePreferencesProvider.get());

          // This can only be reached with an id outside 0 to 41, which initialize does not assign.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  // Retained component that sits between the root and activity components. View model builders and
  // activity builders both hang off it.
  private static final class ActivityRetainedCImpl extends TelviLioMain_HiltComponents.ActivityRetainedC {
    private final DaggerTelviLioMain_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    private Provider<ActivityRetainedLifecycle> lifecycleProvider;

    private ActivityRetainedCImpl(DaggerTelviLioMain_HiltComponents_SingletonC singletonC) {
      this.singletonC = singletonC;

      initialize();

    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // The lifecycle is cached by DoubleCheck, so every call to getActivityRetainedLifecycle on
      // this component returns the same object.
      this.lifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(singletonC, activityRetainedCImpl, 0));
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      // Activity components built here share this retained component. Their view model factories
      // therefore all build through the same retained parent.
      return new ActivityCBuilder(singletonC, activityRetainedCImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      // Returns the cached lifecycle. On first use it is created through the switching provider
      // below.
      return lifecycleProvider.get();
    }

    /**
     * Switching provider for the retained level, with a single valid id.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final DaggerTelviLioMain_HiltComponents_SingletonC singletonC;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final int id;

      SwitchingProvider(DaggerTelviLioMain_HiltComponents_SingletonC singletonC,
          ActivityRetainedCImpl activityRetainedCImpl, int id) {
        this.singletonC = singletonC;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // dagger.hilt.android.ActivityRetainedLifecycle 
          // The lifecycle is created with no inputs. Its single instance comes from the
          // DoubleCheck wrapper, not from this call.
          return (T) ActivityRetainedComponentManager_Lifecycle_Factory.newInstance();

          // Any id other than 0 lands here. initialize only passes 0.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  // Service component that keeps only the root reference. It offers no injection methods or
  // bindings, and the Service passed in is not stored.
  private static final class ServiceCImpl extends TelviLioMain_HiltComponents.ServiceC {
    private final DaggerTelviLioMain_HiltComponents_SingletonC singletonC;

    private final ServiceCImpl serviceCImpl = this;

    private ServiceCImpl(DaggerTelviLioMain_HiltComponents_SingletonC singletonC,
        Service serviceParam) {
      this.singletonC = singletonC;
    }
  }
}
