/*
 * Gives code for the in-app purchase screen the two graph-wide navigation actions by forwarding
 * each static call to ZzGraphDirections; the private constructor prevents instances.
 */
package com.telvilio.android.ui.my_zz.fragments.myzz;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.telvilio.android.ZzGraphDirections;

public class InAppPurchaseDirections {
  private InAppPurchaseDirections() {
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
