/*
 * Offers the navigation actions available from the verdict list screen. The step to the detail
 * screen is a plain action with no arguments, and the two graph-wide actions delegate to
 * ZzGraphDirections.
 */
package com.telvilio.android.ui.question.fragments;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.telvilio.android.R;
import com.telvilio.android.ZzGraphDirections;

public class VerdictsQuestionsFragmentDirections {
  private VerdictsQuestionsFragmentDirections() {
  }

  /**
   * The destination receives no arguments, so the detail screen must get its data some other way
   * than this action.
   */
  public static NavDirections actionVerdictsQuestionsFragmentToVerdictsQuestionsDetailFragment() {
    return new ActionOnlyNavDirections(R.id.action_verdictsQuestionsFragment_to_verdictsQuestionsDetailFragment);
  }

  public static NavDirections actionGlobalQuestionMainTabFragment2() {
    return ZzGraphDirections.actionGlobalQuestionMainTabFragment2();
  }

  public static NavDirections actionGlobalUserChat() {
    return ZzGraphDirections.actionGlobalUserChat();
  }
}
