/*
 * Prepares ZuryJointQuestionsFragment for injection on top of BaseFragment. Each onAttach overload
 * builds the context wrapper, then inject fills the subclass through
 * ZuryJointQuestionsFragment_GeneratedInjector. The component for that comes from a
 * FragmentComponentManager created lazily under a lock. All three pieces of state are set once per
 * instance and reused by getContext, the layout inflater and later attaches.
 */
package com.telvilio.android.ui.zury;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import com.telvilio.android.comm_utils.BaseFragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * A generated base class to be extended by the @dagger.hilt.android.AndroidEntryPoint annotated
 * class ZuryJointQuestionsFragment. It injects the fragment when it is attached and hands view models Hilt's factory.
 */
public abstract class Hilt_ZuryJointQuestionsFragment extends BaseFragment implements GeneratedComponentManagerHolder {
  /**
   * Created from the host context when first needed and returned by getContext afterward.
   */
  private ContextWrapper componentContext;

  /**
   * Volatile so a lock-free read never observes a partly constructed manager.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Turned on before the injector call, so the second onAttach overload to run skips injection.
   */
  private boolean injected = false;

  Hilt_ZuryJointQuestionsFragment() {
    super();
  }


  @Override
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @Override
  @CallSuper
  @SuppressWarnings("deprecation")
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Passes when no wrapper exists yet. Once one does, the passed activity must be the one behind
    // it, or checkState fails.
    Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  private void initializeComponentContext() {
    // Reads super.getContext(); calling the overridden getContext here would recurse.
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
    }
  }

  @Override
  public Context getContext() {
    // Null with no host, and no wrapper is created.
    if (super.getContext() == null) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Each call builds a new wrapper so the inflater and its views carry a context bound to this
    // fragment.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // The outer check avoids locking once set; the inner one blocks a second creation by a racing
    // thread.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Protected hook, reached once from componentManager() under componentManagerLock.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  protected void inject() {
    // Later calls return at once; the component must implement
    // ZuryJointQuestionsFragment_GeneratedInjector.
    if (!injected) {
      injected = true;
      ((ZuryJointQuestionsFragment_GeneratedInjector) this.generatedComponent()).injectZuryJointQuestionsFragment(UnsafeCasts.<ZuryJointQuestionsFragment>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // BaseFragment's default factory serves as the delegate of the factory Hilt returns.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
