/*
 * Builds the navigation actions that leave MyZZFragment. The in-app purchase action carries only
 * an id, and two global actions forward to ZzGraphDirections. The main-tab action is a
 * NavDirections class that keeps a single required "from" string in a map and copies it into a
 * Bundle when navigation asks for arguments; its setter returns the same object so it can be
 * chained.
 */
package com.telvilio.android.ui.my_zz.fragments.myzz;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.telvilio.android.R;
import com.telvilio.android.ZzGraphDirections;

import java.util.HashMap;

public class MyZZFragmentDirections {
  private MyZZFragmentDirections() {
  }

  /**
   * A null "from" throws IllegalArgumentException in the constructor, so a returned action always
   * holds a value.
   */
  @NonNull
  public static MyZZFragmentDirections.ActionMyZZFragmentToMyZZMainTabFragment2 actionMyZZFragmentToMyZZMainTabFragment2(
      @NonNull String from) {
    return new MyZZFragmentDirections.ActionMyZZFragmentToMyZZMainTabFragment2(from);
  }

  /**
   * Argument-free action; only its id is passed to navigation.
   */
  @NonNull
  public static NavDirections actionMyZZFragmentToInAppPurchase() {
    return new ActionOnlyNavDirections(R.id.action_myZZFragment_to_inAppPurchase);
  }

  /**
   * Global actions forward to ZzGraphDirections, so callers can reach them through either class.
   */
  @NonNull
  public static NavDirections actionGlobalQuestionMainTabFragment2() {
    return ZzGraphDirections.actionGlobalQuestionMainTabFragment2();
  }

  @NonNull
  public static NavDirections actionGlobalUserChat() {
    return ZzGraphDirections.actionGlobalUserChat();
  }

  /**
   * Action carrying one "from" string. Equality and hashing depend on that string and the action
   * id.
   */
  public static class ActionMyZZFragmentToMyZZMainTabFragment2 implements NavDirections {
    /**
     * Raw map keyed by the Bundle name "from"; only non-null Strings are ever stored in it.
     */
    private final HashMap arguments = new HashMap();

    private ActionMyZZFragmentToMyZZMainTabFragment2(@NonNull String from) {
      if (from == null) {
        throw new IllegalArgumentException("Argument \"from\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("from", from);
    }

    /**
     * Replaces the stored value and returns this. A null throws, which keeps getFrom non-null for
     * the life of the object.
     */
    @NonNull
    public MyZZFragmentDirections.ActionMyZZFragmentToMyZZMainTabFragment2 setFrom(
        @NonNull String from) {
      if (from == null) {
        throw new IllegalArgumentException("Argument \"from\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("from", from);
      return this;
    }

    /**
     * Creates a new Bundle each time. Because the constructor always stores "from", the Bundle
     * always contains it.
     */
    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("from")) {
        String from = (String) arguments.get("from");
        __result.putString("from", from);
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getFrom() {
      return (String) arguments.get("from");
    }

    /**
     * Same class, then the same presence of "from", then an equal value, then the same action id.
     * For example, actions built with "home" and "home" are equal, while "home" and "menu" are
     * not.
     */
    @Override
    @SuppressWarnings("unchecked")
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      MyZZFragmentDirections.ActionMyZZFragmentToMyZZMainTabFragment2 that = (MyZZFragmentDirections.ActionMyZZFragmentToMyZZMainTabFragment2) object;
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
     * Starting at 1, computes 31 * 1 + hash(from), then multiplies by 31 and adds the action id; a
     * null "from" would contribute 0.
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
      return "ActionMyZZFragmentToMyZZMainTabFragment2(actionId=" + getActionId() + "){"
          + "from=" + getFrom()
          + "}";
    }

    /**
     * Returns the same resource id for every instance, so it never tells two objects of this class
     * apart in equals.
     */
    @Override
    public int getActionId() {
      return R.id.action_myZZFragment_to_myZZMainTabFragment2;
    }
  }
}
