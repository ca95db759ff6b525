/*
 * Offers NavDirections factories for leaving ZudgeOptionsMainTabFragment. Four actions without
 * arguments wrap fixed R.id action ids in ActionOnlyNavDirections, and two global actions forward
 * to ZzGraphDirections so that callers can reach them through this class.
 */
package com.telvilio.android.ui.zudge;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.telvilio.android.R;
import com.telvilio.android.ZzGraphDirections;

public class ZudgeOptionsMainTabFragmentDirections {
  private ZudgeOptionsMainTabFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionZudgeOptionsMainTabFragmentToZudgeQuestionDetailsFragment() {
    // Each call returns a new ActionOnlyNavDirections that carries only the action id, so the
    // destination receives an empty argument bundle.
    return new ActionOnlyNavDirections(R.id.action_zudgeOptionsMainTabFragment_to_zudgeQuestionDetailsFragment);
  }

  @NonNull
  public static NavDirections actionZudgeOptionsMainTabFragmentToZudgeMainFragment() {
    return new ActionOnlyNavDirections(R.id.action_zudgeOptionsMainTabFragment_to_zudgeMainFragment);
  }

  @NonNull
  public static NavDirections actionZudgeOptionsMainTabFragmentToOtherProfile() {
    return new ActionOnlyNavDirections(R.id.action_zudgeOptionsMainTabFragment_to_OtherProfile);
  }

  @NonNull
  public static NavDirections actionZudgeOptionsMainTabFragmentToProfileFragment2() {
    return new ActionOnlyNavDirections(R.id.action_zudgeOptionsMainTabFragment_to_profileFragment2);
  }

  /**
   * Returns whatever ZzGraphDirections builds; this class adds no arguments or state of its own.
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
