/*
 * Builds navigation directions for leaving ZudgeQuestionDetailsFragment. The action to the list
 * fragment carries one required non-null string, from, which is kept in a HashMap and copied into
 * a fresh Bundle by getArguments next to a fixed action id. The two global actions forward to
 * ZzGraphDirections.
 */
package com.telvilio.android.ui.zudge;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.telvilio.android.R;
import com.telvilio.android.ZzGraphDirections;

import java.util.HashMap;

public class ZudgeQuestionDetailsFragmentDirections {
  private ZudgeQuestionDetailsFragmentDirections() {
  }

  /**
   * Passes from straight to the private constructor, which rejects null with
   * IllegalArgumentException.
   */
  @NonNull
  public static ActionZudgeQuestionDetailsFragmentToZudgeListFragment actionZudgeQuestionDetailsFragmentToZudgeListFragment(
      @NonNull String from) {
    return new ActionZudgeQuestionDetailsFragmentToZudgeListFragment(from);
  }

  @NonNull
  public static NavDirections actionGlobalQuestionMainTabFragment2() {
    return ZzGraphDirections.actionGlobalQuestionMainTabFragment2();
  }

  @NonNull
  public static NavDirections actionGlobalUserChat() {
    return ZzGraphDirections.actionGlobalUserChat();
  }

  /**
   * This action object can be changed after creation: setFrom alters the same instance and returns
   * it for chaining, so any holder of a shared reference sees the new value.
   */
  public static class ActionZudgeQuestionDetailsFragmentToZudgeListFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * Private, so instances are created only through the static factory above.
     */
    private ActionZudgeQuestionDetailsFragmentToZudgeListFragment(@NonNull String from) {
      if (from == null) {
        throw new IllegalArgumentException("Argument \"from\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("from", from);
    }

    @NonNull
    public ActionZudgeQuestionDetailsFragmentToZudgeListFragment setFrom(@NonNull String from) {
      if (from == null) {
        throw new IllegalArgumentException("Argument \"from\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("from", from);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // Builds a new Bundle on every call, so editing the returned bundle never changes the stored
      // argument.
      Bundle __result = new Bundle();
      if (arguments.containsKey("from")) {
        String from = (String) arguments.get("from");
        __result.putString("from", from);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_zudgeQuestionDetailsFragment_to_zudgeListFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getFrom() {
      return (String) arguments.get("from");
    }

    /**
     * Two actions are equal only when both from and the action id match; getActionId returns one
     * constant, so in practice from alone decides.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionZudgeQuestionDetailsFragmentToZudgeListFragment that = (ActionZudgeQuestionDetailsFragmentToZudgeListFragment) object;
      if (arguments.containsKey("from") != that.arguments.containsKey("from")) {
        return false;
      }
      if (getFrom() != null ? !getFrom().equals(that.getFrom()) : that.getFrom() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    /**
     * Starts at 1, multiplies by 31 and adds from's hash (0 if null), then multiplies by 31 again
     * and adds the action id, using the same fields that equals compares.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getFrom() != null ? getFrom().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionZudgeQuestionDetailsFragmentToZudgeListFragment(actionId=" + getActionId() + "){"
          + "from=" + getFrom()
          + "}";
    }
  }
}
