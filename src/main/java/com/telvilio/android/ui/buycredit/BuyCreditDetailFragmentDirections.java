/*
 * Supplies navigation actions for the credit purchase detail screen; both methods forward to
 * ZzGraphDirections and return exactly the NavDirections it builds.
 */
package com.telvilio.android.ui.buycredit;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.telvilio.android.ZzGraphDirections;

public class BuyCreditDetailFragmentDirections {
  private BuyCreditDetailFragmentDirections() {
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
