/*
 * Builds the navigation requests that leave the rating screen. One static method creates a typed
 * action toward the history details destination, and two others pass back the graph-wide actions
 * from ZzGraphDirections unchanged. The action object keeps its six arguments in a HashMap keyed
 * by name and rejects null for the four String ones. Chained setters can replace any value in
 * place. When navigation runs, getArguments copies the map into a Bundle under the same keys and
 * getActionId supplies the action's resource id, while equals, hashCode and toString read the
 * values back through the typed getters.
 */
package com.telvilio.android.ui.profile.fragments;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.telvilio.android.R;
import com.telvilio.android.ZzGraphDirections;

import java.util.HashMap;

public class RatingFragmentDirections {
  private RatingFragmentDirections() {
  }

  /**
   * This is the only public way to obtain the action, and it needs all six values up front, so the
   * map holds every key before any setter or getArguments call.
   */
  @NonNull
  public static ActionRatingFragmentToMyZZHistoryDetailsFragment actionRatingFragmentToMyZZHistoryDetailsFragment(
      @NonNull String mFrom, int mQueId, long msecnd, @NonNull String isliveAudience,
      @NonNull String assignusers, @NonNull String zuryUserid) {
    return new ActionRatingFragmentToMyZZHistoryDetailsFragment(mFrom, mQueId, msecnd, isliveAudience, assignusers, zuryUserid);
  }

  /**
   * Delegates to the shared graph directions, so the result matches what ZzGraphDirections gives
   * any other caller.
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
   * A navigation action whose arguments live in one untyped map. Each setter changes this object
   * and returns it rather than a copy, so calls like setMQueId(5).setMsecnd(0L) chain on the same
   * instance.
   */
  public static class ActionRatingFragmentToMyZZHistoryDetailsFragment implements NavDirections {
    /**
     * Values are stored boxed, an int as Integer and a long as Long. The getters and getArguments
     * cast them back, so a key must only ever hold the type its own setter puts.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionRatingFragmentToMyZZHistoryDetailsFragment(@NonNull String mFrom, int mQueId,
        long msecnd, @NonNull String isliveAudience, @NonNull String assignusers,
        @NonNull String zuryUserid) {
      // The check runs despite @NonNull because the annotation alone does not stop a null at run
      // time. A null here throws IllegalArgumentException, and the half-filled object is never
      // returned to the caller.
      if (mFrom == null) {
        throw new IllegalArgumentException("Argument \"mFrom\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("mFrom", mFrom);
      // Primitive arguments need no null check; autoboxing stores them as Integer and Long.
      this.arguments.put("mQueId", mQueId);
      this.arguments.put("msecnd", msecnd);
      if (isliveAudience == null) {
        throw new IllegalArgumentException("Argument \"isliveAudience\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("isliveAudience", isliveAudience);
      if (assignusers == null) {
        throw new IllegalArgumentException("Argument \"assignusers\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("assignusers", assignusers);
      if (zuryUserid == null) {
        throw new IllegalArgumentException("Argument \"zuryUserid\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("zuryUserid", zuryUserid);
    }

    /**
     * Overwrites the value under the same key and refuses null with the same exception the
     * constructor throws.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public ActionRatingFragmentToMyZZHistoryDetailsFragment setMFrom(@NonNull String mFrom) {
      if (mFrom == null) {
        throw new IllegalArgumentException("Argument \"mFrom\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("mFrom", mFrom);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionRatingFragmentToMyZZHistoryDetailsFragment setMQueId(int mQueId) {
      this.arguments.put("mQueId", mQueId);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionRatingFragmentToMyZZHistoryDetailsFragment setMsecnd(long msecnd) {
      this.arguments.put("msecnd", msecnd);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionRatingFragmentToMyZZHistoryDetailsFragment setIsliveAudience(
        @NonNull String isliveAudience) {
      if (isliveAudience == null) {
        throw new IllegalArgumentException("Argument \"isliveAudience\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("isliveAudience", isliveAudience);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionRatingFragmentToMyZZHistoryDetailsFragment setAssignusers(
        @NonNull String assignusers) {
      if (assignusers == null) {
        throw new IllegalArgumentException("Argument \"assignusers\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("assignusers", assignusers);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionRatingFragmentToMyZZHistoryDetailsFragment setZuryUserid(
        @NonNull String zuryUserid) {
      if (zuryUserid == null) {
        throw new IllegalArgumentException("Argument \"zuryUserid\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("zuryUserid", zuryUserid);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // The constructor places every key and the setters only overwrite them, so each containsKey
      // test below passes. The Bundle ends up with all six entries, written with putString, putInt
      // or putLong to match each key.
      Bundle __result = new Bundle();
      if (arguments.containsKey("mFrom")) {
        String mFrom = (String) arguments.get("mFrom");
        __result.putString("mFrom", mFrom);
      }
      if (arguments.containsKey("mQueId")) {
        // Unboxes the stored Integer, which holds an int because only the constructor and
        // setMQueId write this key.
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
      if (arguments.containsKey("assignusers")) {
        String assignusers = (String) arguments.get("assignusers");
        __result.putString("assignusers", assignusers);
      }
      if (arguments.containsKey("zuryUserid")) {
        String zuryUserid = (String) arguments.get("zuryUserid");
        __result.putString("zuryUserid", zuryUserid);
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

    @SuppressWarnings("unchecked")
    @NonNull
    public String getAssignusers() {
      return (String) arguments.get("assignusers");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getZuryUserid() {
      return (String) arguments.get("zuryUserid");
    }

    @Override
    public boolean equals(Object object) {
      // Two actions match only when, key by key, the key is present in both or neither and the
      // values agree, with null Strings equal only to null; the action ids are compared last.
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionRatingFragmentToMyZZHistoryDetailsFragment that = (ActionRatingFragmentToMyZZHistoryDetailsFragment) object;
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
      if (arguments.containsKey("assignusers") != that.arguments.containsKey("assignusers")) {
        return false;
      }
      if (getAssignusers() != null ? !getAssignusers().equals(that.getAssignusers()) : that.getAssignusers() != null) {
        return false;
      }
      if (arguments.containsKey("zuryUserid") != that.arguments.containsKey("zuryUserid")) {
        return false;
      }
      if (getZuryUserid() != null ? !getZuryUserid().equals(that.getZuryUserid()) : that.getZuryUserid() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Starts at 1 and multiplies by 31 before adding each field in the order equals checks them,
      // so equal actions hash alike; a null String adds 0.
      int __result = 1;
      __result = 31 * __result + (getMFrom() != null ? getMFrom().hashCode() : 0);
      __result = 31 * __result + getMQueId();
      // Folds the 64-bit msecnd into an int by XOR of its high and low halves. For example, msecnd
      // = 4294967297 has high half 1 and low half 1, giving 1 ^ 1 = 0.
      __result = 31 * __result + (int) (getMsecnd() ^ (getMsecnd() >>> 32));
      __result = 31 * __result + (getIsliveAudience() != null ? getIsliveAudience().hashCode() : 0);
      __result = 31 * __result + (getAssignusers() != null ? getAssignusers().hashCode() : 0);
      __result = 31 * __result + (getZuryUserid() != null ? getZuryUserid().hashCode() : 0);
      __result = 31 * __result + getActionId();
      return __result;
    }

    @Override
    public String toString() {
      // Reads through the getters, so the text reflects values changed by any setters.
      return "ActionRatingFragmentToMyZZHistoryDetailsFragment(actionId=" + getActionId() + "){"
          + "mFrom=" + getMFrom()
          + ", mQueId=" + getMQueId()
          + ", msecnd=" + getMsecnd()
          + ", isliveAudience=" + getIsliveAudience()
          + ", assignusers=" + getAssignusers()
          + ", zuryUserid=" + getZuryUserid()
          + "}";
    }

    @Override
    public int getActionId() {
      // Constant id of this action in the navigation graph; equals and hashCode both include it.
      return R.id.action_ratingFragment_to_myZZHistoryDetailsFragment;
    }
  }
}
