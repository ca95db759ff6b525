/*
 * Builds navigation requests out of the subscription plans screen: an argument-free action to
 * userChat, a privacy-page action carrying one string, and two global actions handed on to
 * ZzGraphDirections.
 */
package com.telvilio.android.ui.cgatgpt.fragment;

import android.os.Bundle;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.telvilio.android.R;
import com.telvilio.android.ZzGraphDirections;

/**
 * Safe Args directions of the subscription plans screen: to the conversations, and to the terms
 * or privacy page (privacyPolicy2, argument "from": the page's title).
 */
public class WithoutLoginSubcriptionDirections {
  private WithoutLoginSubcriptionDirections() {
  }

  @NonNull
  public static NavDirections actionWithoutLoginSubcriptionToUserChat() {
    return new ActionOnlyNavDirections(R.id.action_withoutLoginSubcription_to_userChat);
  }

  @NonNull
  public static NavDirections actionWithoutLoginSubcriptionToPrivacyPolicy2(@NonNull String from) {
    // The non-null annotation is not enforced at run time, so a null "from" is rejected here with
    // IllegalArgumentException before any Bundle is built.
    if (from == null) {
      throw new IllegalArgumentException("Argument \"from\" is marked as non-null but was passed a null value.");
    }
    Bundle arguments = new Bundle();
    arguments.putString("from", from);
    // This anonymous NavDirections returns the same Bundle instance on each call, so changes a
    // caller makes to it stay with this direction.
    return new NavDirections() {
      @Override
      @NonNull
      public Bundle getArguments() {
        return arguments;
      }

      @Override
      @IdRes
      public int getActionId() {
        return R.id.action_withoutLoginSubcription_to_privacyPolicy2;
      }
    };
  }

  @NonNull
  public static NavDirections actionGlobalQuestionMainTabFragment2() {
    return ZzGraphDirections.actionGlobalQuestionMainTabFragment2();
  }

  @NonNull
  public static NavDirections actionGlobalUserChat() {
    return ZzGraphDirections.actionGlobalUserChat();
  }
}
