/*
 * Builds the navigation requests that leave the like screen, each identified by an action id from
 * R. Static factory methods return either argument-free directions or a request object carrying
 * six arguments for the history details destination. That request keeps its arguments in a map,
 * lets setters overwrite them, and copies them into a Bundle when the navigator asks. Both global
 * actions hand off to ZzGraphDirections, so they behave like the graph-wide actions.
 */
package com.telvilio.android.ui.likeComment.view;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.telvilio.android.R;
import com.telvilio.android.ZzGraphDirections;

import java.util.HashMap;

/**
 * The private constructor blocks instances, so callers use only the static methods.
 */
public class LikeDirections {
  private LikeDirections() {
  }

  /**
   * Null checks for the four strings run in the constructor, so a null throws
   * IllegalArgumentException here instead of when navigating.
   */
  @NonNull
  public static ActionLikeToMyZZHistoryDetailsFragment actionLikeToMyZZHistoryDetailsFragment(
      @NonNull String mFrom, int mQueId, long msecnd, @NonNull String isliveAudience,
      @NonNull String assignusers, @NonNull String zuryUserid) {
    return new ActionLikeToMyZZHistoryDetailsFragment(mFrom, mQueId, msecnd, isliveAudience, assignusers, zuryUserid);
  }

  /**
   * ActionOnlyNavDirections holds just the action id and passes an empty argument Bundle, so this
   * destination receives no data from here.
   */
  @NonNull
  public static NavDirections actionLikeToOtherProfile() {
    return new ActionOnlyNavDirections(R.id.action_like_to_OtherProfile);
  }

  @NonNull
  public static NavDirections actionLikeToProfileFragment2() {
    return new ActionOnlyNavDirections(R.id.action_like_to_profileFragment2);
  }

  /**
   * Delegates so this screen and the graph share one definition of the global action.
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
   * Its equality covers every argument plus the action id, so two requests with the same values
   * compare equal and share a hash code.
   */
  public static class ActionLikeToMyZZHistoryDetailsFragment implements NavDirections {
    /**
     * The raw map holds boxed values: an Integer under mQueId and a Long under msecnd. The casts
     * in getArguments and the getters depend on exactly those box types.
     */
    private final HashMap arguments = new HashMap();

    /**
     * The constructor stores all six keys, so every instance has every key and the containsKey
     * checks elsewhere are always true.
     */
    private ActionLikeToMyZZHistoryDetailsFragment(@NonNull String mFrom, int mQueId, long msecnd,
        @NonNull String isliveAudience, @NonNull String assignusers, @NonNull String zuryUserid) {
      // @NonNull is only an annotation, so Java callers can still pass null; this runtime check
      // throws before the value is stored.
      if (mFrom == null) {
        throw new IllegalArgumentException("Argument \"mFrom\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("mFrom", mFrom);
      this.arguments.put("mQueId", mQueId);
      this.arguments.put("msecnd", msecnd);
      // If this throws, the earlier puts do not matter, because the half-built object is never
      // returned.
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
     * Each setter replaces the value given at construction and returns this, so calls can be
     * chained.
     */
    @NonNull
    public ActionLikeToMyZZHistoryDetailsFragment setMFrom(@NonNull String mFrom) {
      if (mFrom == null) {
        throw new IllegalArgumentException("Argument \"mFrom\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("mFrom", mFrom);
      return this;
    }

    @NonNull
    public ActionLikeToMyZZHistoryDetailsFragment setMQueId(int mQueId) {
      this.arguments.put("mQueId", mQueId);
      return this;
    }

    /**
     * A long argument is boxed as Long, which matches the (long) cast in getMsecnd.
     */
    @NonNull
    public ActionLikeToMyZZHistoryDetailsFragment setMsecnd(long msecnd) {
      this.arguments.put("msecnd", msecnd);
      return this;
    }

    @NonNull
    public ActionLikeToMyZZHistoryDetailsFragment setIsliveAudience(@NonNull String isliveAudience) {
      if (isliveAudience == null) {
        throw new IllegalArgumentException("Argument \"isliveAudience\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("isliveAudience", isliveAudience);
      return this;
    }

    @NonNull
    public ActionLikeToMyZZHistoryDetailsFragment setAssignusers(@NonNull String assignusers) {
      if (assignusers == null) {
        throw new IllegalArgumentException("Argument \"assignusers\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("assignusers", assignusers);
      return this;
    }

    @NonNull
    public ActionLikeToMyZZHistoryDetailsFragment setZuryUserid(@NonNull String zuryUserid) {
      if (zuryUserid == null) {
        throw new IllegalArgumentException("Argument \"zuryUserid\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("zuryUserid", zuryUserid);
      return this;
    }

    /**
     * Builds a new Bundle on each call, using the map keys unchanged as Bundle keys and the typed
     * put method for each value.
     */
    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("mFrom")) {
        String mFrom = (String) arguments.get("mFrom");
        __result.putString("mFrom", mFrom);
      }
      if (arguments.containsKey("mQueId")) {
        // Unboxes the stored Integer; an Integer under any other type would throw
        // ClassCastException here.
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

    /**
     * Returns null only if the key were missing, which the constructor prevents.
     */
    @NonNull
    public String getMFrom() {
      return (String) arguments.get("mFrom");
    }

    /**
     * Unboxing would throw NullPointerException if the key were absent; the constructor always
     * stores it.
     */
    @SuppressWarnings("unchecked")
    public int getMQueId() {
      return (int) arguments.get("mQueId");
    }

    @SuppressWarnings("unchecked")
    public long getMsecnd() {
      return (long) arguments.get("msecnd");
    }

    @NonNull
    public String getIsliveAudience() {
      return (String) arguments.get("isliveAudience");
    }

    @NonNull
    public String getAssignusers() {
      return (String) arguments.get("assignusers");
    }

    @NonNull
    public String getZuryUserid() {
      return (String) arguments.get("zuryUserid");
    }

    /**
     * Checks presence and then value for each key in turn, and compares the strings with equals
     * rather than by identity.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionLikeToMyZZHistoryDetailsFragment that = (ActionLikeToMyZZHistoryDetailsFragment) object;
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
      // getActionId returns the same constant for every instance of this class, so this test
      // passes once the getClass check has.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    /**
     * Combines fields in the same order as equals with multiplier 31, starting from 1.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getMFrom() != null ? getMFrom().hashCode() : 0);
      result = 31 * result + getMQueId();
      // Folds the 64-bit value into an int. For example, msecnd = 2^32 + 5 gives (2^32 + 5) ^ 1 =
      // 2^32 + 4, which casts to 4.
      result = 31 * result + (int) (getMsecnd() ^ (getMsecnd() >>> 32));
      result = 31 * result + (getIsliveAudience() != null ? getIsliveAudience().hashCode() : 0);
      result = 31 * result + (getAssignusers() != null ? getAssignusers().hashCode() : 0);
      result = 31 * result + (getZuryUserid() != null ? getZuryUserid().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    /**
     * Produces text such as ActionLikeToMyZZHistoryDetailsFragment(actionId=...){mFrom=a,
     * mQueId=3, ...}.
     */
    @Override
    public String toString() {
      return "ActionLikeToMyZZHistoryDetailsFragment(actionId=" + getActionId() + "){"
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
      return R.id.action_like_to_myZZHistoryDetailsFragment;
    }
  }
}
