/*
 * Supplies navigation actions as static methods. One returns an ActionOnlyNavDirections for the
 * action_rankHistoryFragment_to_animFragment id, so it carries no arguments. The other two
 * delegate to ZzGraphDirections and return its result unchanged.
 */
package com.telvilio.android.ui.profile.fragments;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.telvilio.android.R;
import com.telvilio.android.ZzGraphDirections;

public class RankHistoryFragmentDirections {
  private RankHistoryFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionRankHistoryFragmentToAnimFragment() {
    return new ActionOnlyNavDirections(R.id.action_rankHistoryFragment_to_animFragment);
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
