/*
 * Gives the recorded-stream screen the two graph-wide actions by delegating to ZzGraphDirections.
 * The class holds only static factories and cannot be instantiated.
 */
package com.telvilio.android.ui.my_zz.fragments.myzz;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.telvilio.android.ZzGraphDirections;

public class RecordedStreamFragmentDirections {
  private RecordedStreamFragmentDirections() {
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
