/*
 * Exposes the two graph-wide actions available from the verdict detail screen by delegating to
 * ZzGraphDirections, and it holds no state and cannot be instantiated.
 */
package com.telvilio.android.ui.question.fragments;

import androidx.navigation.NavDirections;

import com.telvilio.android.ZzGraphDirections;

public class VerdictsQuestionsDetailFragmentDirections {
  private VerdictsQuestionsDetailFragmentDirections() {
  }

  public static NavDirections actionGlobalQuestionMainTabFragment2() {
    return ZzGraphDirections.actionGlobalQuestionMainTabFragment2();
  }

  public static NavDirections actionGlobalUserChat() {
    return ZzGraphDirections.actionGlobalUserChat();
  }
}
