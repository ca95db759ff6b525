/*
 * Supplies navigation actions for the credit purchase screen: one local action to its detail
 * screen, plus two that forward to ZzGraphDirections. Callers hand the result to a NavController.
 */
package com.telvilio.android.ui.buycredit;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.telvilio.android.R;
import com.telvilio.android.ZzGraphDirections;

public class BuyCreditFragmentDirections {
  private BuyCreditFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionBuyCreditFragmentToBuyCreditDetailFragment() {
    // Carries only the action id, so the detail destination receives no arguments.
    return new ActionOnlyNavDirections(R.id.action_buyCreditFragment_to_buyCreditDetailFragment);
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
