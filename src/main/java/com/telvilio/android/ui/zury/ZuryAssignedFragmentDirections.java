/*
 * Supplies static NavDirections factories: three wrap an action id in ActionOnlyNavDirections,
 * which carries no arguments, and two delegate to ZzGraphDirections for global actions.
 */
package com.telvilio.android.ui.zury;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.telvilio.android.R;
import com.telvilio.android.ZzGraphDirections;

public class ZuryAssignedFragmentDirections {
  /**
   * Private so the class only serves its static factories.
   */
  private ZuryAssignedFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionZuryAssignedFragment2ToZuryQuestionDetailsFragment() {
    return new ActionOnlyNavDirections(R.id.action_zuryAssignedFragment2_to_zuryQuestionDetailsFragment);
  }

  @NonNull
  public static NavDirections actionZuryAssignedFragment2ToOtherProfile() {
    return new ActionOnlyNavDirections(R.id.action_zuryAssignedFragment2_to_OtherProfile);
  }

  @NonNull
  public static NavDirections actionZuryAssignedFragment2ToProfileFragment2() {
    return new ActionOnlyNavDirections(R.id.action_zuryAssignedFragment2_to_profileFragment2);
  }

  /**
   * Returns whatever ZzGraphDirections builds, so this action's id and arguments are defined
   * there.
   */
  @NonNull
  public static NavDirections actionGlobalQuestionMainTabFragment2() {
    return ZzGraphDirections.actionGlobalQuestionMainTabFragment2();
  }

  @NonNull
  public static NavDirections actionGlobalUserChat() {
    return ZzGraphDirections.actionGlobalUserChat();
  }
}
