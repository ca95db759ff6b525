/*
 * Supplies navigation actions for the support list screen: one local action to the detail screen,
 * plus two that forward to ZzGraphDirections. Callers hand the result to a NavController to
 * navigate.
 */
package com.telvilio.android.Support;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.telvilio.android.R;
import com.telvilio.android.ZzGraphDirections;

public class SupportFragmentDirections {
  private SupportFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionSupportFragmentToSupportDetailFragment() {
    // Carries only the action id with no arguments, so the detail destination receives an empty
    // argument bundle.
    return new ActionOnlyNavDirections(R.id.action_supportFragment_to_supportDetailFragment);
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
