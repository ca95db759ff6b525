/*
 * Static factories for navigation requests: one local action built from a resource ID, carrying no
 * arguments, and two global actions that forward unchanged to ZzGraphDirections.
 */
package com.telvilio.android.ui.explore.fragments;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.telvilio.android.R;
import com.telvilio.android.ZzGraphDirections;

public class RecordedDetailsFragmentDirections {
  private RecordedDetailsFragmentDirections() {
  }

  /**
   * The returned object carries only this action ID and no arguments.
   */
  public static NavDirections actionRecordedDetailsFragmentToRecordVideoPlay() {
    return new ActionOnlyNavDirections(R.id.action_recordedDetailsFragment_to_recordVideoPlay);
  }

  public static NavDirections actionGlobalQuestionMainTabFragment2() {
    return ZzGraphDirections.actionGlobalQuestionMainTabFragment2();
  }

  public static NavDirections actionGlobalUserChat() {
    return ZzGraphDirections.actionGlobalUserChat();
  }
}
