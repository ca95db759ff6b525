package com.telvilio.android;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

/**
 * Safe Args directions of the global actions of the main graph (zz_graph).
 */
public class ZzGraphDirections {
  private ZzGraphDirections() {
  }

  @NonNull
  public static NavDirections actionGlobalQuestionMainTabFragment2() {
    return new ActionOnlyNavDirections(R.id.action_global_questionMainTabFragment2);
  }

  @NonNull
  public static NavDirections actionGlobalUserChat() {
    return new ActionOnlyNavDirections(R.id.action_global_userChat);
  }
}
