/*
 * Gives callers in this package the two graph-wide navigation actions by forwarding each static
 * call to ZzGraphDirections; the private constructor keeps the class from being instantiated.
 */
package com.telvilio.android.ui.liveChat;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.telvilio.android.ZzGraphDirections;

public class LiveActivityDirections {
  private LiveActivityDirections() {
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
