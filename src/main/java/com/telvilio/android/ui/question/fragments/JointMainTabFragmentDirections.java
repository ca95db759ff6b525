/*
 * Builds the navigation actions that leave the joint main tab screen, each as a NavDirections that
 * pairs an action id with an argument Bundle. The two global actions are forwarded unchanged to
 * ZzGraphDirections, and the explore action carries no arguments. The action to
 * JointRandomQuestionView carries four required values, held in a HashMap until getArguments()
 * turns them into a typed Bundle. Its two String values are checked for null at construction and
 * in the setters, so every instance always holds all four keys. Callers may chain setters to
 * change values before navigating with the object.
 */
package com.telvilio.android.ui.question.fragments;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.telvilio.android.R;
import com.telvilio.android.ZzGraphDirections;

import java.util.HashMap;

public class JointMainTabFragmentDirections {
  /**
   * Private, so the class is never instantiated and serves only as a holder of static factories.
   */
  private JointMainTabFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionJointMainTabFragmentToExploreMainFragment2() {
    // ActionOnlyNavDirections carries just the action id, so the destination receives an empty
    // argument Bundle.
    return new ActionOnlyNavDirections(R.id.action_jointMainTabFragment_to_exploreMainFragment2);
  }

  @NonNull
  public static ActionJointMainTabFragmentToJointRandomQuestionView actionJointMainTabFragmentToJointRandomQuestionView(
      @NonNull String mFrom, int mQueId, long msecnd, @NonNull String isliveAudience) {
    // The constructor throws IllegalArgumentException for a null mFrom or isliveAudience, so a
    // failed call returns no object.
    return new ActionJointMainTabFragmentToJointRandomQuestionView(mFrom, mQueId, msecnd, isliveAudience);
  }

  @NonNull
  public static NavDirections actionGlobalQuestionMainTabFragment2() {
    // Delegates to the graph-level factory, so this screen offers the same global action that the
    // other Directions classes forward.
    return ZzGraphDirections.actionGlobalQuestionMainTabFragment2();
  }

  @NonNull
  public static NavDirections actionGlobalUserChat() {
    return ZzGraphDirections.actionGlobalUserChat();
  }

  public static class ActionJointMainTabFragmentToJointRandomQuestionView implements NavDirections {
    /**
     * Raw map from argument name to boxed value; the int and long are stored as Integer and Long,
     * which the getters unbox.
     */
    private final HashMap arguments = new HashMap();

    private ActionJointMainTabFragmentToJointRandomQuestionView(@NonNull String mFrom, int mQueId,
        long msecnd, @NonNull String isliveAudience) {
      // Both null checks throw before the object can be returned, so the puts made before the
      // second check leave no partial instance reachable.
      if (mFrom == null) {
        throw new IllegalArgumentException("Argument \"mFrom\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("mFrom", mFrom);
      this.arguments.put("mQueId", mQueId);
      this.arguments.put("msecnd", msecnd);
      if (isliveAudience == null) {
        throw new IllegalArgumentException("Argument \"isliveAudience\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("isliveAudience", isliveAudience);
    }

    /**
     * Replaces mFrom and returns this for chaining; the null check runs before the put, so a
     * rejected value keeps the previous one.
     */
    @NonNull
    public ActionJointMainTabFragmentToJointRandomQuestionView setMFrom(@NonNull String mFrom) {
      if (mFrom == null) {
        throw new IllegalArgumentException("Argument \"mFrom\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("mFrom", mFrom);
      return this;
    }

    @NonNull
    public ActionJointMainTabFragmentToJointRandomQuestionView setMQueId(int mQueId) {
      this.arguments.put("mQueId", mQueId);
      return this;
    }

    @NonNull
    public ActionJointMainTabFragmentToJointRandomQuestionView setMsecnd(long msecnd) {
      this.arguments.put("msecnd", msecnd);
      return this;
    }

    @NonNull
    public ActionJointMainTabFragmentToJointRandomQuestionView setIsliveAudience(
        @NonNull String isliveAudience) {
      if (isliveAudience == null) {
        throw new IllegalArgumentException("Argument \"isliveAudience\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("isliveAudience", isliveAudience);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // Each key is always present, because the constructor puts all four and no method removes
      // one, so every guard passes and the Bundle gets all four with their types (String, int,
      // long, String).
      Bundle __result = new Bundle();
      if (arguments.containsKey("mFrom")) {
        String mFrom = (String) arguments.get("mFrom");
        __result.putString("mFrom", mFrom);
      }
      if (arguments.containsKey("mQueId")) {
        int mQueId = (int) arguments.get("mQueId");
        __result.putInt("mQueId", mQueId);
      }
      if (arguments.containsKey("msecnd")) {
        long msecnd = (long) arguments.get("msecnd");
        __result.putLong("msecnd", msecnd);
      }
      if (arguments.containsKey("isliveAudience")) {
        String isliveAudience = (String) arguments.get("isliveAudience");
        __result.putString("isliveAudience", isliveAudience);
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getMFrom() {
      return (String) arguments.get("mFrom");
    }

    @SuppressWarnings("unchecked")
    public int getMQueId() {
      // The cast unboxes the stored Integer; it would throw NullPointerException only if the key
      // were absent, which the constructor prevents.
      return (int) arguments.get("mQueId");
    }

    @SuppressWarnings("unchecked")
    public long getMsecnd() {
      return (long) arguments.get("msecnd");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getIsliveAudience() {
      return (String) arguments.get("isliveAudience");
    }

    @Override
    public int getActionId() {
      return R.id.action_jointMainTabFragment_to_jointRandomQuestionView;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      // Using getClass() rather than instanceof means only objects of exactly this class can
      // compare equal.
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionJointMainTabFragmentToJointRandomQuestionView that = (ActionJointMainTabFragmentToJointRandomQuestionView) object;
      // Presence is compared before value for each argument; since all four keys are always set,
      // equality comes down to the values and the action id.
      if (arguments.containsKey("mFrom") != that.arguments.containsKey("mFrom")) {
        return false;
      }
      if (getMFrom() != null ? !getMFrom().equals(that.getMFrom()) : that.getMFrom() != null) {
        return false;
      }
      if (arguments.containsKey("mQueId") != that.arguments.containsKey("mQueId")) {
        return false;
      }
      if (getMQueId() != that.getMQueId()) {
        return false;
      }
      if (arguments.containsKey("msecnd") != that.arguments.containsKey("msecnd")) {
        return false;
      }
      if (getMsecnd() != that.getMsecnd()) {
        return false;
      }
      if (arguments.containsKey("isliveAudience") != that.arguments.containsKey("isliveAudience")) {
        return false;
      }
      if (getIsliveAudience() != null ? !getIsliveAudience().equals(that.getIsliveAudience()) : that.getIsliveAudience() != null) {
        return false;
      }
      // getActionId() returns the same constant for every instance, so this comparison always
      // passes between two objects of this class.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Accumulates from 1 with the multiplier 31; a null String would contribute 0.
      result = 31 * result + (getMFrom() != null ? getMFrom().hashCode() : 0);
      result = 31 * result + getMQueId();
      // Folds the long into an int by XORing its high and low 32 bits: msecnd 4294967297 (high 1,
      // low 1) becomes 4294967296, whose int cast is 0.
      result = 31 * result + (int) (getMsecnd() ^ (getMsecnd() >>> 32));
      result = 31 * result + (getIsliveAudience() != null ? getIsliveAudience().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Values come through the getters, so the text always lists all four arguments in this fixed
      // order after the action id.
      return "ActionJointMainTabFragmentToJointRandomQuestionView(actionId=" + getActionId() + "){"
          + "mFrom=" + getMFrom()
          + ", mQueId=" + getMQueId()
          + ", msecnd=" + getMsecnd()
          + ", isliveAudience=" + getIsliveAudience()
          + "}";
    }
  }
}
