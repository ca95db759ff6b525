/*
 * Declares the dependency-injection graph as a tree of Dagger components. At the root is one
 * singleton component, fed by the application context and NetworkModule, and below it are child
 * subcomponents for retained activity state, services, activities, view models, fragments and
 * views. Each child is attached to its parent through a small builder module that the parent
 * installs, and that module binds Hilt's generic builder interface to the child's own Builder, so
 * Hilt's component managers can create children without naming these classes. Injector interfaces
 * mixed into the components give the application, activities and fragments their members-injection
 * methods. View models are reached through a key set held by the retained component and a provider
 * map held by the view-model component. A child can only be built from its parent's builder, so
 * creation always runs root, then retained, then activity or view model, then fragment or view.
 */
package com.telvilio.android;

import com.telvilio.android.di.NetworkModule;
import com.telvilio.android.ui.buycredit.BuyCreditFragment_GeneratedInjector;
import com.telvilio.android.ui.cgatgpt.fragment.ChatBord_GeneratedInjector;
import com.telvilio.android.ui.cgatgpt.fragment.ChatBortWithoutTitel_GeneratedInjector;
import com.telvilio.android.ui.cgatgpt.fragment.ChatSubcription_GeneratedInjector;
import com.telvilio.android.ui.cgatgpt.fragment.UserChat_GeneratedInjector;
import com.telvilio.android.ui.cgatgpt.fragment.WithoutLoginSubcription_GeneratedInjector;
import com.telvilio.android.ui.cgatgpt.model.ChatGPTSaveViewModel_HiltModules;
import com.telvilio.android.ui.cgatgpt.model.ChatGPTTitleListViewModel_HiltModules;
import com.telvilio.android.ui.cgatgpt.model.ChatHistoryModel.ChatGPTHistoryViewModel_HiltModules;
import com.telvilio.android.ui.cgatgpt.model.SubcriptionSaveViewModel_HiltModules;
import com.telvilio.android.ui.explore.fragments.AllExploreFragment_GeneratedInjector;
import com.telvilio.android.ui.explore.fragments.ExploreMainFragment_GeneratedInjector;
import com.telvilio.android.ui.likeComment.view.Comment_GeneratedInjector;
import com.telvilio.android.ui.likeComment.view.Like_GeneratedInjector;
import com.telvilio.android.ui.likeComment.viewmodel.CommentViewModel_HiltModules;
import com.telvilio.android.ui.likeComment.viewmodel.LikeViewModel_HiltModules;
import com.telvilio.android.ui.liveChat.LiveActivity_GeneratedInjector;
import com.telvilio.android.ui.liveChat.ReportViewModel_HiltModules;
import com.telvilio.android.ui.liveChat.ViewModel_HiltModules;
import com.telvilio.android.ui.my_zz.activity.MyZZActivity_GeneratedInjector;
import com.telvilio.android.ui.my_zz.fragments.myzz.MyZZFragment_GeneratedInjector;
import com.telvilio.android.ui.my_zz.fragments.myzz.MyZZHistoryDetailsFragment_GeneratedInjector;
import com.telvilio.android.ui.my_zz.fragments.myzz.MyZZHistoryFragment_GeneratedInjector;
import com.telvilio.android.ui.my_zz.fragments.myzz.MyZZPendingDetailsFragment_GeneratedInjector;
import com.telvilio.android.ui.my_zz.fragments.myzz.MyZZPendingFragment_GeneratedInjector;
import com.telvilio.android.ui.my_zz.viewModel.myzzViewModel.AnswerSaveViewModel_HiltModules;
import com.telvilio.android.ui.my_zz.viewModel.myzzViewModel.IntrestListViewModel_HiltModules;
import com.telvilio.android.ui.my_zz.viewModel.myzzViewModel.IntrestSaveListViewModel_HiltModules;
import com.telvilio.android.ui.my_zz.viewModel.myzzViewModel.IntrestSaveViewModel_HiltModules;
import com.telvilio.android.ui.my_zz.viewModel.myzzViewModel.MyZZHistoryPendingViewModel_HiltModules;
import com.telvilio.android.ui.my_zz.viewModel.myzzViewModel.MyzzMainUpdateViewModel_HiltModules;
import com.telvilio.android.ui.my_zz.viewModel.myzzViewModel.MyzzMainViewModel_HiltModules;
import com.telvilio.android.ui.my_zz.viewModel.myzzViewModel.QuestionDetailViewModel_HiltModules;
import com.telvilio.android.ui.onboarding.activity.OnBoardingActivity_GeneratedInjector;
import com.telvilio.android.ui.onboarding.fragment.ForgotPasswordFragment_GeneratedInjector;
import com.telvilio.android.ui.onboarding.fragment.LoginFragment_GeneratedInjector;
import com.telvilio.android.ui.onboarding.fragment.OtpFragment_GeneratedInjector;
import com.telvilio.android.ui.onboarding.fragment.ResetPasswordFragment_GeneratedInjector;
import com.telvilio.android.ui.onboarding.fragment.SignUpFragment_GeneratedInjector;
import com.telvilio.android.ui.onboarding.fragment.SignUpStep2Fragment_GeneratedInjector;
import com.telvilio.android.ui.onboarding.fragment.SignUpStep3Fragment_GeneratedInjector;
import com.telvilio.android.ui.onboarding.viewModel.ForgotViewModel_HiltModules;
import com.telvilio.android.ui.onboarding.viewModel.LoginViewModel_HiltModules;
import com.telvilio.android.ui.onboarding.viewModel.RegisterViewModel_HiltModules;
import com.telvilio.android.ui.onboarding.viewModel.ResetPasswordViewModel_HiltModules;
import com.telvilio.android.ui.onboarding.viewModel.SocilLoginViewModel_HiltModules;
import com.telvilio.android.ui.onboarding.viewModel.UserAssignViewModel_HiltModules;
import com.telvilio.android.ui.onboarding.viewModel.VerifyOtpViewModel_HiltModules;
import com.telvilio.android.ui.profile.fragments.BlockedUsers_GeneratedInjector;
import com.telvilio.android.ui.profile.fragments.FollowersFragment_GeneratedInjector;
import com.telvilio.android.ui.profile.fragments.FollowingFragment_GeneratedInjector;
import com.telvilio.android.ui.profile.fragments.FriendsFragment_GeneratedInjector;
import com.telvilio.android.ui.profile.fragments.OhterFollowingFragment_GeneratedInjector;
import com.telvilio.android.ui.profile.fragments.OtherFollowerFragment_GeneratedInjector;
import com.telvilio.android.ui.profile.fragments.OtherMyQFragment_GeneratedInjector;
import com.telvilio.android.ui.profile.fragments.OtherProfile_GeneratedInjector;
import com.telvilio.android.ui.profile.fragments.OthersMyZZFragment_GeneratedInjector;
import com.telvilio.android.ui.profile.fragments.ProfileFragment_GeneratedInjector;
import com.telvilio.android.ui.profile.fragments.ProfileUpdateFragment_GeneratedInjector;
import com.telvilio.android.ui.profile.fragments.RankHistoryFragment_GeneratedInjector;
import com.telvilio.android.ui.profile.fragments.RatingFragment_GeneratedInjector;
import com.telvilio.android.ui.profile.fragments.SuggestionFragment_GeneratedInjector;
import com.telvilio.android.ui.profile.fragments.UpdatePasswordFragment_GeneratedInjector;
import com.telvilio.android.ui.profile.viewModel.ChangePassword.ChangePasswordViewModel_HiltModules;
import com.telvilio.android.ui.profile.viewModel.FollowStatusViewModule_HiltModules;
import com.telvilio.android.ui.profile.viewModel.MyZZListCountViewModel_HiltModules;
import com.telvilio.android.ui.profile.viewModel.SwapViewModel.SwapViewModel_HiltModules;
import com.telvilio.android.ui.profile.viewModel.UpdateProfile.UpdateProfileViewModel_HiltModules;
import com.telvilio.android.ui.profile.viewModel.UserProfileVIewModel.UserProfileViewModule_HiltModules;
import com.telvilio.android.ui.question.fragments.AllQuestionsFragment_GeneratedInjector;
import com.telvilio.android.ui.question.fragments.JointMeQuestionsFragment_GeneratedInjector;
import com.telvilio.android.ui.question.fragments.JointOtherQuestionFragment_GeneratedInjector;
import com.telvilio.android.ui.question.fragments.JointRandomQuestionView_GeneratedInjector;
import com.telvilio.android.ui.question.fragments.MeAndOtherDetailPage_GeneratedInjector;
import com.telvilio.android.ui.question.fragments.PendingQuestionsFragment_GeneratedInjector;
import com.telvilio.android.ui.question.fragments.QuestionCancelFragment_GeneratedInjector;
import com.telvilio.android.ui.question.fragments.QuestionMainTabFragment_GeneratedInjector;
import com.telvilio.android.ui.question.fragments.ScheduleQuestionsFragment_GeneratedInjector;
import com.telvilio.android.ui.question.fragments.VerdictsQuestionsDetailFragment_GeneratedInjector;
import com.telvilio.android.ui.question.fragments.VerdictsQuestionsFragment_GeneratedInjector;
import com.telvilio.android.ui.question.model.LiveVideo.LiveVideoViewModel_HiltModules;
import com.telvilio.android.ui.question.viewModel.DeleteItem_HiltModules;
import com.telvilio.android.ui.question.viewModel.DeleteOption_HiltModules;
import com.telvilio.android.ui.question.viewModel.MyQuestionDetailViewModel_HiltModules;
import com.telvilio.android.ui.question.viewModel.MyQuestionSharedViewModel_HiltModules;
import com.telvilio.android.ui.question.viewModel.SaveOption_viewModel_HiltModules;
import com.telvilio.android.ui.question.viewModel.StatusChange_HiltModules;
import com.telvilio.android.ui.random.RandomJointQuestion_GeneratedInjector;
import com.telvilio.android.ui.random.RandomQuestionDetailFragment_GeneratedInjector;
import com.telvilio.android.ui.random.RandomQuestionFragment_GeneratedInjector;
import com.telvilio.android.ui.random.RandomQuestionViewFragment_GeneratedInjector;
import com.telvilio.android.ui.random.Random_main_GeneratedInjector;
import com.telvilio.android.ui.shop.fragments.CartItemFragment_GeneratedInjector;
import com.telvilio.android.ui.shop.fragments.ShopDetailsFragment_GeneratedInjector;
import com.telvilio.android.ui.shop.fragments.ShopFragment_GeneratedInjector;
import com.telvilio.android.ui.shop.viewModel.ShopViewModule_HiltModules;
import com.telvilio.android.ui.splash.activity.SplashActivity_GeneratedInjector;
import com.telvilio.android.ui.zudge.JointQuestionsFragment_GeneratedInjector;
import com.telvilio.android.ui.zudge.Zudge24HoursFragment_GeneratedInjector;
import com.telvilio.android.ui.zudge.ZudgeListFragment_GeneratedInjector;
import com.telvilio.android.ui.zudge.ZudgeMainFragment_GeneratedInjector;
import com.telvilio.android.ui.zudge.ZudgeQuestionDetailsFragment_GeneratedInjector;
import com.telvilio.android.ui.zudge.ZudgeQuestionFragment_GeneratedInjector;
import com.telvilio.android.ui.zudge.viewModel.UserListSharedViewModel_HiltModules;
import com.telvilio.android.ui.zudge.viewModel.ZudgeAskAgainViewModel_HiltModules;
import com.telvilio.android.ui.zudge.viewModel.ZudgeCategoryViewModel_HiltModules;
import com.telvilio.android.ui.zudge.viewModel.ZudgeQuestionCreateViewModel_HiltModules;
import com.telvilio.android.ui.zudge.viewModel.ZuryCategoryViewModel_HiltModules;
import com.telvilio.android.ui.zury.Zury24HoursFragment_GeneratedInjector;
import com.telvilio.android.ui.zury.ZuryJointQuestionsFragment_GeneratedInjector;
import com.telvilio.android.ui.zury.ZuryMainFragment_GeneratedInjector;
import com.telvilio.android.ui.zury.ZuryQuestionDetailsFragment_GeneratedInjector;
import com.telvilio.android.ui.zury.zury19.Zury24HoursFragment19_GeneratedInjector;
import com.telvilio.android.ui.zury.zury99.Zury24HoursFragment99_GeneratedInjector;
import com.telvilio.android.ui.zury.zuryEnter.Zury24HoursFragmentEnter_GeneratedInjector;

import dagger.Binds;
import dagger.Component;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

/**
 * Holds the component and module declarations as nested types; the enclosing class itself carries
 * no state or behaviour.
 */
public final class TelviLioMain_HiltComponents {
  /**
   * Private so the holder cannot be instantiated; only its nested types are used.
   */
  private TelviLioMain_HiltComponents() {
  }

  /**
   * Lowest component, for views created with a fragment context. It adds no modules or injectors
   * of its own, so it only exposes bindings inherited from FragmentC and the components above it.
   * It becomes a child of FragmentC because FragmentC installs ViewWithFragmentCBuilderModule.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    /**
     * ViewWithFragmentCBuilderModule binds this builder to Hilt's
     * ViewWithFragmentComponentBuilder, and the view component manager obtains it through
     * FragmentC's ViewWithFragmentComponentBuilderEntryPoint.
     */
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Component for fragments. Each listed injector interface contributes a method that injects one
   * fragment type's fields from this component's bindings plus those of ActivityC,
   * ActivityRetainedC and SingletonC. A fragment absent from the list has no inject method here,
   * so a newly injected fragment needs its injector added. FragmentEntryPoint gives the fragment
   * the default view-model factory, and the ViewWithFragment builder entry point lets views hosted
   * in it build ViewWithFragmentC.
   */
  @Subcomponent(modules = ViewWithFragmentCBuilderModule.class)
  public abstract static class FragmentC implements BuyCreditFragment_GeneratedInjector,
      ChatBord_GeneratedInjector, ChatBortWithoutTitel_GeneratedInjector,
      ChatSubcription_GeneratedInjector, UserChat_GeneratedInjector,
      WithoutLoginSubcription_GeneratedInjector, AllExploreFragment_GeneratedInjector,
      ExploreMainFragment_GeneratedInjector, Comment_GeneratedInjector, Like_GeneratedInjector,
      MyZZFragment_GeneratedInjector, MyZZHistoryDetailsFragment_GeneratedInjector,
      MyZZHistoryFragment_GeneratedInjector, MyZZPendingDetailsFragment_GeneratedInjector,
      MyZZPendingFragment_GeneratedInjector, ForgotPasswordFragment_GeneratedInjector,
      LoginFragment_GeneratedInjector, OtpFragment_GeneratedInjector,
      ResetPasswordFragment_GeneratedInjector, SignUpFragment_GeneratedInjector,
      SignUpStep2Fragment_GeneratedInjector, SignUpStep3Fragment_GeneratedInjector,
      BlockedUsers_GeneratedInjector, FollowersFragment_GeneratedInjector,
      FollowingFragment_GeneratedInjector, FriendsFragment_GeneratedInjector,
      OhterFollowingFragment_GeneratedInjector, OtherFollowerFragment_GeneratedInjector,
      OtherMyQFragment_GeneratedInjector, OtherProfile_GeneratedInjector,
      OthersMyZZFragment_GeneratedInjector, ProfileFragment_GeneratedInjector,
      ProfileUpdateFragment_GeneratedInjector, RankHistoryFragment_GeneratedInjector,
      RatingFragment_GeneratedInjector, SuggestionFragment_GeneratedInjector,
      UpdatePasswordFragment_GeneratedInjector, AllQuestionsFragment_GeneratedInjector,
      JointMeQuestionsFragment_GeneratedInjector, JointOtherQuestionFragment_GeneratedInjector,
      JointRandomQuestionView_GeneratedInjector, MeAndOtherDetailPage_GeneratedInjector,
      PendingQuestionsFragment_GeneratedInjector, QuestionCancelFragment_GeneratedInjector,
      QuestionMainTabFragment_GeneratedInjector, ScheduleQuestionsFragment_GeneratedInjector,
      VerdictsQuestionsDetailFragment_GeneratedInjector, VerdictsQuestionsFragment_GeneratedInjector,
      RandomJointQuestion_GeneratedInjector, RandomQuestionDetailFragment_GeneratedInjector,
      RandomQuestionFragment_GeneratedInjector, RandomQuestionViewFragment_GeneratedInjector,
      Random_main_GeneratedInjector, CartItemFragment_GeneratedInjector,
      ShopDetailsFragment_GeneratedInjector, ShopFragment_GeneratedInjector,
      JointQuestionsFragment_GeneratedInjector, Zudge24HoursFragment_GeneratedInjector,
      ZudgeListFragment_GeneratedInjector, ZudgeMainFragment_GeneratedInjector,
      ZudgeQuestionDetailsFragment_GeneratedInjector, ZudgeQuestionFragment_GeneratedInjector,
      Zury24HoursFragment_GeneratedInjector, ZuryJointQuestionsFragment_GeneratedInjector,
      ZuryMainFragment_GeneratedInjector, ZuryQuestionDetailsFragment_GeneratedInjector,
      Zury24HoursFragment19_GeneratedInjector, Zury24HoursFragment99_GeneratedInjector,
      Zury24HoursFragmentEnter_GeneratedInjector,
      FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    // FragmentCBuilderModule, which ActivityC installs, binds this builder to
    // FragmentComponentBuilder. The fragment component manager reaches it through ActivityC's
    // FragmentComponentBuilderEntryPoint, so a fragment's component can only be made once its
    // activity's component exists.
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Component for views attached directly to an activity rather than a fragment. With no modules
   * or injectors, it only passes through bindings from ActivityC and above. ViewCBuilderModule
   * makes it a child of ActivityC and a sibling of FragmentC, so it cannot see fragment bindings.
   */
  @Subcomponent
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    /**
     * ViewCBuilderModule binds this builder to ViewComponentBuilder, and the view component
     * manager gets it through ActivityC's ViewComponentBuilderEntryPoint.
     */
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Component built once per view model instance. Each BindsModule adds its view model's provider
   * to a map keyed by view-model class name, and the factory exposed through
   * ViewModelFactoriesEntryPoint looks up the requested class there and calls its provider.
   * ActivityRetainedC installs a KeyModule for the same set of view models. The factory consults
   * that key set first, so a view model present in only one of the two lists is either not treated
   * as injectable or has no provider in the map.
   */
  @Subcomponent(modules = {
      AnswerSaveViewModel_HiltModules.BindsModule.class,
      ChangePasswordViewModel_HiltModules.BindsModule.class,
      ChatGPTHistoryViewModel_HiltModules.BindsModule.class,
      ChatGPTSaveViewModel_HiltModules.BindsModule.class,
      ChatGPTTitleListViewModel_HiltModules.BindsModule.class,
      CommentViewModel_HiltModules.BindsModule.class,
      DeleteItem_HiltModules.BindsModule.class,
      DeleteOption_HiltModules.BindsModule.class,
      FollowStatusViewModule_HiltModules.BindsModule.class,
      ForgotViewModel_HiltModules.BindsModule.class,
      HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
      IntrestListViewModel_HiltModules.BindsModule.class,
      IntrestSaveListViewModel_HiltModules.BindsModule.class,
      IntrestSaveViewModel_HiltModules.BindsModule.class,
      LikeViewModel_HiltModules.BindsModule.class,
      LiveVideoViewModel_HiltModules.BindsModule.class,
      LoginViewModel_HiltModules.BindsModule.class,
      MyQuestionDetailViewModel_HiltModules.BindsModule.class,
      MyQuestionSharedViewModel_HiltModules.BindsModule.class,
      MyZZHistoryPendingViewModel_HiltModules.BindsModule.class,
      MyZZListCountViewModel_HiltModules.BindsModule.class,
      MyzzMainUpdateViewModel_HiltModules.BindsModule.class,
      MyzzMainViewModel_HiltModules.BindsModule.class,
      QuestionDetailViewModel_HiltModules.BindsModule.class,
      RegisterViewModel_HiltModules.BindsModule.class,
      ReportViewModel_HiltModules.BindsModule.class,
      ResetPasswordViewModel_HiltModules.BindsModule.class,
      SaveOption_viewModel_HiltModules.BindsModule.class,
      ShopViewModule_HiltModules.BindsModule.class,
      SocilLoginViewModel_HiltModules.BindsModule.class,
      StatusChange_HiltModules.BindsModule.class,
      SubcriptionSaveViewModel_HiltModules.BindsModule.class,
      SwapViewModel_HiltModules.BindsModule.class,
      UpdateProfileViewModel_HiltModules.BindsModule.class,
      UserAssignViewModel_HiltModules.BindsModule.class,
      UserListSharedViewModel_HiltModules.BindsModule.class,
      UserProfileViewModule_HiltModules.BindsModule.class,
      VerifyOtpViewModel_HiltModules.BindsModule.class,
      ViewModel_HiltModules.BindsModule.class,
      ZudgeAskAgainViewModel_HiltModules.BindsModule.class,
      ZudgeCategoryViewModel_HiltModules.BindsModule.class,
      ZudgeQuestionCreateViewModel_HiltModules.BindsModule.class,
      ZuryCategoryViewModel_HiltModules.BindsModule.class
  })
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    // ViewModelCBuilderModule, installed in ActivityRetainedC, binds this builder to
    // ViewModelComponentBuilder. Each view-model component therefore sees @ActivityRetainedScoped
    // and singleton instances but no activity or fragment bindings. The Hilt builder interface it
    // extends takes a SavedStateHandle before build, which then becomes injectable here.
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Component for activities. HiltWrapper_ActivityModule supplies activity-level bindings, the
   * DefaultViewModelFactories module and entry point supply the activity's default view-model
   * factory, and the two builder modules make FragmentC and ViewC its children. The four activity
   * injector interfaces give LiveActivity, MyZZActivity, OnBoardingActivity and SplashActivity
   * their inject methods. ActivityCreatorEntryPoint lets the view-model factory fetch the
   * ViewModelC builder and the key set through the activity.
   */
  @Subcomponent(modules = {
      HiltWrapper_ActivityModule.class,
      HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
      FragmentCBuilderModule.class,
      ViewCBuilderModule.class
  })
  public abstract static class ActivityC implements LiveActivity_GeneratedInjector,
      MyZZActivity_GeneratedInjector,
      OnBoardingActivity_GeneratedInjector,
      SplashActivity_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    // ActivityCBuilderModule in ActivityRetainedC binds this builder to ActivityComponentBuilder.
    // The builder takes the Activity instance before build, so the activity becomes a binding for
    // everything below it.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  @Subcomponent(modules = {
      AnswerSaveViewModel_HiltModules.KeyModule.class,
      ChangePasswordViewModel_HiltModules.KeyModule.class,
      ChatGPTHistoryViewModel_HiltModules.KeyModule.class,
      ChatGPTSaveViewModel_HiltModules.KeyModule.class,
      ChatGPTTitleListViewModel_HiltModules.KeyModule.class,
      CommentViewModel_HiltModules.KeyModule.class,
      DeleteItem_HiltModules.KeyModule.class,
      DeleteOption_HiltModules.KeyModule.class,
      FollowStatusViewModule_HiltModules.KeyModule.class,
      ForgotViewModel_HiltModules.KeyModule.class,
      HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
      IntrestListViewModel_HiltModules.KeyModule.class,
      IntrestSaveListViewModel_HiltModules.KeyModule.class,
      IntrestSaveViewModel_HiltModules.KeyModule.class,
      LikeViewModel_HiltModules.KeyModule.class,
      LiveVideoViewModel_HiltModules.KeyModule.class,
      LoginViewModel_HiltModules.KeyModule.class,
      MyQuestionDetailViewModel_HiltModules.KeyModule.class,
      MyQuestionSharedViewModel_HiltModules.KeyModule.class,
      MyZZHistoryPendingViewModel_HiltModules.KeyModule.class,
      MyZZListCountViewModel_HiltModules.KeyModule.class,
      MyzzMainUpdateViewModel_HiltModules.KeyModule.class,
      MyzzMainViewModel_HiltModules.KeyModule.class,
      QuestionDetailViewModel_HiltModules.KeyModule.class,
      RegisterViewModel_HiltModules.KeyModule.class,
      ReportViewModel_HiltModules.KeyModule.class,
      ResetPasswordViewModel_HiltModules.KeyModule.class,
      SaveOption_viewModel_HiltModules.KeyModule.class,
      ShopViewModule_HiltModules.KeyModule.class,
      SocilLoginViewModel_HiltModules.KeyModule.class,
      StatusChange_HiltModules.KeyModule.class,
      SubcriptionSaveViewModel_HiltModules.KeyModule.class,
      SwapViewModel_HiltModules.KeyModule.class,
      UpdateProfileViewModel_HiltModules.KeyModule.class,
      UserAssignViewModel_HiltModules.KeyModule.class,
      UserListSharedViewModel_HiltModules.KeyModule.class,
      UserProfileViewModule_HiltModules.KeyModule.class,
      VerifyOtpViewModel_HiltModules.KeyModule.class,
      ViewModel_HiltModules.KeyModule.class,
      ZudgeAskAgainViewModel_HiltModules.KeyModule.class,
      ZudgeCategoryViewModel_HiltModules.KeyModule.class,
      ZudgeQuestionCreateViewModel_HiltModules.KeyModule.class,
      ActivityCBuilderModule.class,
      ViewModelCBuilderModule.class,
      ZuryCategoryViewModel_HiltModules.KeyModule.class
  })
  @ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    // ActivityRetainedCBuilderModule in SingletonC binds this builder to
    // ActivityRetainedComponentBuilder, and the retained component manager reaches it through
    // SingletonC's builder entry point.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Component for services. It has no modules and no service injectors, so it offers only the
   * singleton bindings inherited from SingletonC.
   */
  @Subcomponent
  public abstract static class ServiceC implements ServiceComponent, GeneratedComponent {
    /**
     * ServiceCBuilderModule binds this builder to ServiceComponentBuilder, and the service
     * component manager gets it through SingletonC's ServiceComponentBuilderEntryPoint. The
     * builder takes the Service instance before build.
     */
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  @Component(
      modules = {
          ApplicationContextModule.class,
          NetworkModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements TelviLioMain_GeneratedInjector,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }

  /**
   * Installing this module in FragmentC registers ViewWithFragmentC as FragmentC's child, and
   * Dagger makes the child's Builder available as a binding in FragmentC.
   */
  @Module(subcomponents = ViewWithFragmentC.class)
  interface ViewWithFragmentCBuilderModule {
    /**
     * Exposes the concrete Builder under Hilt's generic ViewWithFragmentComponentBuilder type,
     * which is the type FragmentC's entry point returns; that return type has no other binding
     * here.
     */
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * Installed in ActivityC, so each FragmentC is created under a particular activity component and
   * inherits its bindings.
   */
  @Module(subcomponents = FragmentC.class)
  interface FragmentCBuilderModule {
    /**
     * Maps FragmentC.Builder to FragmentComponentBuilder, the type returned by ActivityC's
     * FragmentComponentBuilderEntryPoint. The builder takes the Fragment before build.
     */
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Installed in ActivityC, which places ViewC beside FragmentC under the same activity component.
   */
  @Module(subcomponents = ViewC.class)
  interface ViewCBuilderModule {
    /**
     * Lets ViewComponentManager ask for the generic ViewComponentBuilder and receive ViewC's
     * builder, which takes the View before build.
     */
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Installed in ActivityRetainedC rather than ActivityC, so a view model's component depends only
   * on retained and singleton bindings and can outlive any one activity instance.
   */
  @Module(subcomponents = ViewModelC.class)
  interface ViewModelCBuilderModule {
    /**
     * Supplies the ViewModelComponentBuilder that ActivityCreatorEntryPoint hands to the
     * view-model factory. The subcomponent builder binding is unscoped, so each request yields a
     * new builder and a separate ViewModelC per view model.
     */
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Installed in ActivityRetainedC, so every activity component is a child of the retained
   * component and can reach its scoped instances.
   */
  @Module(subcomponents = ActivityC.class)
  interface ActivityCBuilderModule {
    /**
     * Gives ActivityComponentManager the generic ActivityComponentBuilder through
     * ActivityRetainedC's ActivityComponentBuilderEntryPoint.
     */
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Installed in SingletonC, which makes ActivityRetainedC a direct child of the root.
   */
  @Module(subcomponents = ActivityRetainedC.class)
  interface ActivityRetainedCBuilderModule {
    /**
     * Satisfies the ActivityRetainedComponentBuilder entry point on SingletonC, which the retained
     * component manager uses to create retained components.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Installed in SingletonC, which makes ServiceC a direct child of the root alongside
   * ActivityRetainedC.
   */
  @Module(subcomponents = ServiceC.class)
  interface ServiceCBuilderModule {
    /**
     * Satisfies SingletonC's ServiceComponentBuilderEntryPoint with ServiceC's builder.
     */
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }
}
