/*
 * Builds navigation requests from a main tab screen to its detail, like, comment, privacy-policy,
 * profile, recorded-stream and chat destinations, each pairing a navigation action id with the
 * arguments that destination reads. The static factory methods are the only way to get the
 * argument-carrying request classes, because their constructors are private. Each such class keeps
 * its values in a private map filled by the constructor and optional chained setters, and turns
 * them into a Bundle only when getArguments is called. The keys written into that Bundle must
 * match the names the destination reads, and the put method must match the type it reads.
 */
package com.telvilio.android.ui.my_zz.fragments.myzz;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.telvilio.android.R;
import com.telvilio.android.ZzGraphDirections;

import java.util.HashMap;

/**
 * Only static factory methods and nested request classes live here; the private constructor below
 * stops anyone creating an instance of the holder itself.
 */
public class MyZZMainTabFragmentDirections {
  /**
   * Private so the holder cannot be instantiated; callers use the static methods.
   */
  private MyZZMainTabFragmentDirections() {
  }

  /**
   * Returns a history-details request whose getActionId gives the id without the "action_" prefix.
   * It carries the same six arguments as the next factory; only the class and that id differ. A
   * null for any String argument throws IllegalArgumentException from the constructor.
   */
  @NonNull
  public static MyZZMainTabFragment2ToMyZZHistoryDetailsFragment myZZMainTabFragment2ToMyZZHistoryDetailsFragment(
      @NonNull String mFrom, int mQueId, long msecnd, @NonNull String isliveAudience,
      @NonNull String assignusers, @NonNull String zuryUserid) {
    return new MyZZMainTabFragment2ToMyZZHistoryDetailsFragment(mFrom, mQueId, msecnd, isliveAudience, assignusers, zuryUserid);
  }

  /**
   * Same six arguments as the factory above, but the returned request reports the
   * "action_"-prefixed history-details id. The two request types never compare equal to each
   * other, because equals checks the exact class.
   */
  @NonNull
  public static ActionMyZZMainTabFragment2ToMyZZHistoryDetailsFragment actionMyZZMainTabFragment2ToMyZZHistoryDetailsFragment(
      @NonNull String mFrom, int mQueId, long msecnd, @NonNull String isliveAudience,
      @NonNull String assignusers, @NonNull String zuryUserid) {
    return new ActionMyZZMainTabFragment2ToMyZZHistoryDetailsFragment(mFrom, mQueId, msecnd, isliveAudience, assignusers, zuryUserid);
  }

  /**
   * Needs a single non-null id string, which the pending-details destination receives under the
   * key "id".
   */
  @NonNull
  public static ActionMyZZMainTabFragment2ToMyZZPendingDetailsFragment actionMyZZMainTabFragment2ToMyZZPendingDetailsFragment(
      @NonNull String id) {
    return new ActionMyZZMainTabFragment2ToMyZZPendingDetailsFragment(id);
  }

  /**
   * Needs no arguments, so it returns an ActionOnlyNavDirections holding just the action id; its
   * argument Bundle is empty.
   */
  @NonNull
  public static NavDirections actionMyZZMainTabFragment2ToRecordedStreamFragment() {
    return new ActionOnlyNavDirections(R.id.action_myZZMainTabFragment2_to_recordedStreamFragment);
  }

  /**
   * Both strings are required: mFrom comes first and queID second, and a null for either throws
   * before the request is returned.
   */
  @NonNull
  public static ActionMyZZMainTabFragment2ToMeAndOtherDetailPage actionMyZZMainTabFragment2ToMeAndOtherDetailPage(
      @NonNull String mFrom, @NonNull String queID) {
    return new ActionMyZZMainTabFragment2ToMeAndOtherDetailPage(mFrom, queID);
  }

  /**
   * The question id comes first and the like type second; swapping them would send each value
   * under the other's key.
   */
  @NonNull
  public static ActionMyZZMainTabFragment2ToLike actionMyZZMainTabFragment2ToLike(
      @NonNull String queID, @NonNull String liketype) {
    return new ActionMyZZMainTabFragment2ToLike(queID, liketype);
  }

  /**
   * Takes three required strings, in this order: question id, comment type, answer id.
   */
  @NonNull
  public static ActionMyZZMainTabFragment2ToComment2 actionMyZZMainTabFragment2ToComment2(
      @NonNull String quesid, @NonNull String commenttype, @NonNull String ansid) {
    return new ActionMyZZMainTabFragment2ToComment2(quesid, commenttype, ansid);
  }

  /**
   * Opens the other-profile destination with no arguments, only the action id.
   */
  @NonNull
  public static NavDirections actionMyZZMainTabFragment2ToOtherProfile() {
    return new ActionOnlyNavDirections(R.id.action_myZZMainTabFragment2_to_OtherProfile);
  }

  /**
   * Opens the profile destination with no arguments, only the action id.
   */
  @NonNull
  public static NavDirections actionMyZZMainTabFragment2ToProfileFragment2() {
    return new ActionOnlyNavDirections(R.id.action_myZZMainTabFragment2_to_profileFragment2);
  }

  /**
   * The single from string is required and is passed on under the key "from".
   */
  @NonNull
  public static ActionMyZZMainTabFragment2ToPrivacyPolicy2 actionMyZZMainTabFragment2ToPrivacyPolicy2(
      @NonNull String from) {
    return new ActionMyZZMainTabFragment2ToPrivacyPolicy2(from);
  }

  /**
   * Hands the request off to ZzGraphDirections, so the action id comes from there and not from
   * this screen's own ids.
   */
  @NonNull
  public static NavDirections actionGlobalQuestionMainTabFragment2() {
    return ZzGraphDirections.actionGlobalQuestionMainTabFragment2();
  }

  /**
   * Also taken from ZzGraphDirections, so this screen and any other caller of that method build
   * the same request.
   */
  @NonNull
  public static NavDirections actionGlobalUserChat() {
    return ZzGraphDirections.actionGlobalUserChat();
  }

  /**
   * Request to the history details destination with six arguments. getActionId returns the id
   * without the "action_" prefix, which is the only behavioural difference from
   * ActionMyZZMainTabFragment2ToMyZZHistoryDetailsFragment.
   */
  public static class MyZZMainTabFragment2ToMyZZHistoryDetailsFragment implements NavDirections {
    /**
     * A raw map from argument name to boxed value: Strings as String, mQueId as Integer, msecnd as
     * Long. Getters and getArguments cast these back, so each key must keep the type written here.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Puts all six keys, so containsKey is true for every argument once construction succeeds. If
     * a null check fails, the exception means no instance is ever returned.
     */
    private MyZZMainTabFragment2ToMyZZHistoryDetailsFragment(@NonNull String mFrom, int mQueId,
        long msecnd, @NonNull String isliveAudience, @NonNull String assignusers,
        @NonNull String zuryUserid) {
      // The null checks cover only the four String arguments; the int and long parameters cannot
      // be null.
      if (mFrom == null) {
        throw new IllegalArgumentException("Argument \"mFrom\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("mFrom", mFrom);
      // Stored as a boxed Integer; getMQueId relies on that when it casts back to int.
      this.arguments.put("mQueId", mQueId);
      // Stored as a boxed Long. Putting an Integer here would make the (long) cast in getMsecnd
      // throw ClassCastException.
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
     * Replaces mFrom and returns the same object, so calls can be chained. The object is changed
     * in place, and its hashCode changes with it.
     */
    @NonNull
    public MyZZMainTabFragment2ToMyZZHistoryDetailsFragment setMFrom(@NonNull String mFrom) {
      // The check runs before the put, so a rejected null leaves the earlier value in place.
      if (mFrom == null) {
        throw new IllegalArgumentException("Argument \"mFrom\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("mFrom", mFrom);
      return this;
    }

    /**
     * No null check is needed for a primitive; the value is boxed to Integer, the same type the
     * constructor stored.
     */
    @NonNull
    public MyZZMainTabFragment2ToMyZZHistoryDetailsFragment setMQueId(int mQueId) {
      this.arguments.put("mQueId", mQueId);
      return this;
    }

    /**
     * Boxed to Long, keeping the key's type the same as the constructor's.
     */
    @NonNull
    public MyZZMainTabFragment2ToMyZZHistoryDetailsFragment setMsecnd(long msecnd) {
      this.arguments.put("msecnd", msecnd);
      return this;
    }

    @NonNull
    public MyZZMainTabFragment2ToMyZZHistoryDetailsFragment setIsliveAudience(
        @NonNull String isliveAudience) {
      if (isliveAudience == null) {
        throw new IllegalArgumentException("Argument \"isliveAudience\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("isliveAudience", isliveAudience);
      return this;
    }

    @NonNull
    public MyZZMainTabFragment2ToMyZZHistoryDetailsFragment setAssignusers(
        @NonNull String assignusers) {
      if (assignusers == null) {
        throw new IllegalArgumentException("Argument \"assignusers\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("assignusers", assignusers);
      return this;
    }

    @NonNull
    public MyZZMainTabFragment2ToMyZZHistoryDetailsFragment setZuryUserid(
        @NonNull String zuryUserid) {
      if (zuryUserid == null) {
        throw new IllegalArgumentException("Argument \"zuryUserid\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("zuryUserid", zuryUserid);
      return this;
    }

    /**
     * Builds a new Bundle each time it is called, so changing the request later does not change a
     * Bundle already returned. Each key is copied only if the map holds it; the constructor adds
     * all six, so all six appear.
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
        // Written with putInt, so the receiver has to read mQueId as an int; reading it as a long
        // will not find it.
        int mQueId = (int) arguments.get("mQueId");
        __result.putInt("mQueId", mQueId);
      }
      if (arguments.containsKey("msecnd")) {
        // Written with putLong; reading msecnd with getInt would miss it and fall back to that
        // method's default.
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
     * Returns the stored String without copying; non-null because both the constructor and
     * setMFrom reject null.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public String getMFrom() {
      return (String) arguments.get("mFrom");
    }

    /**
     * Unboxes the stored Integer. It would throw NullPointerException only if the key were
     * missing, and the constructor always adds it.
     */
    @SuppressWarnings("unchecked")
    public int getMQueId() {
      return (int) arguments.get("mQueId");
    }

    /**
     * Unboxes the stored Long.
     */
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

    /**
     * Two requests are equal when they have the same class, the same argument values and the same
     * action id.
     */
    @Override
    @SuppressWarnings("unchecked")
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      // Uses an exact class check rather than instanceof, so the "Action"-prefixed history class
      // is never equal to this one even with identical arguments.
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      MyZZMainTabFragment2ToMyZZHistoryDetailsFragment that = (MyZZMainTabFragment2ToMyZZHistoryDetailsFragment) object;
      // Each key presence test is paired with a value test. Since the constructor adds every key,
      // the presence tests always agree between two instances, and the value tests decide the
      // result.
      if (arguments.containsKey("mFrom") != that.arguments.containsKey("mFrom")) {
        return false;
      }
      // Null-safe String comparison. Two nulls would count as equal, although the setters never
      // let a null in.
      if (getMFrom() != null ? !getMFrom().equals(that.getMFrom()) : that.getMFrom() != null) {
        return false;
      }
      if (arguments.containsKey("mQueId") != that.arguments.containsKey("mQueId")) {
        return false;
      }
      // mQueId and msecnd are primitives, so they are compared with != rather than equals.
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
      // Both objects have the same class by this point, so their action ids match; this check does
      // not change the result.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    /**
     * Combines the same fields that equals compares, using a multiply-by-31 running total that
     * starts at 1. Objects that are equal therefore get the same hash.
     */
    @Override
    public int hashCode() {
      int result = 1;
      // A null String adds 0, matching how equals treats two nulls as equal.
      result = 31 * result + (getMFrom() != null ? getMFrom().hashCode() : 0);
      result = 31 * result + getMQueId();
      // Folds the 64-bit msecnd into an int by XOR-ing its high half into its low half. For
      // example 4294967297 (2^32 + 1) >>> 32 is 1, and 4294967297 ^ 1 is 2^32, whose low 32 bits
      // are 0, so it adds 0.
      result = 31 * result + (int) (getMsecnd() ^ (getMsecnd() >>> 32));
      result = 31 * result + (getIsliveAudience() != null ? getIsliveAudience().hashCode() : 0);
      result = 31 * result + (getAssignusers() != null ? getAssignusers().hashCode() : 0);
      result = 31 * result + (getZuryUserid() != null ? getZuryUserid().hashCode() : 0);
      // The action id goes in last, so two request types with the same arguments and different ids
      // usually get different hashes.
      result = 31 * result + getActionId();
      return result;
    }

    /**
     * Shows the numeric action id and every argument value for debugging. It calls the getters, so
     * it prints stored values, not the Bundle.
     */
    @Override
    public String toString() {
      return "MyZZMainTabFragment2ToMyZZHistoryDetailsFragment(actionId=" + getActionId() + "){"
          + "mFrom=" + getMFrom()
          + ", mQueId=" + getMQueId()
          + ", msecnd=" + getMsecnd()
          + ", isliveAudience=" + getIsliveAudience()
          + ", assignusers=" + getAssignusers()
          + ", zuryUserid=" + getZuryUserid()
          + "}";
    }

    /**
     * Returns the history-details id without the "action_" prefix. This value is the only
     * behavioural difference from the next class.
     */
    @Override
    public int getActionId() {
      return R.id.myZZMainTabFragment2_to_myZZHistoryDetailsFragment;
    }
  }

  /**
   * Same six arguments, checks and Bundle layout as
   * MyZZMainTabFragment2ToMyZZHistoryDetailsFragment, but getActionId returns the
   * "action_"-prefixed id. Any change to the argument keys or types has to be made in both classes
   * to keep them in step.
   */
  public static class ActionMyZZMainTabFragment2ToMyZZHistoryDetailsFragment implements NavDirections {
    /**
     * Same raw name-to-boxed-value map: Integer for mQueId, Long for msecnd, String for the rest.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Puts all six keys after the String null checks pass, so every getter has a value to return.
     */
    private ActionMyZZMainTabFragment2ToMyZZHistoryDetailsFragment(@NonNull String mFrom,
        int mQueId, long msecnd, @NonNull String isliveAudience, @NonNull String assignusers,
        @NonNull String zuryUserid) {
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
     * Checks before putting, so a null leaves the previous mFrom unchanged. Returns this for
     * chaining.
     */
    @NonNull
    public ActionMyZZMainTabFragment2ToMyZZHistoryDetailsFragment setMFrom(@NonNull String mFrom) {
      if (mFrom == null) {
        throw new IllegalArgumentException("Argument \"mFrom\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("mFrom", mFrom);
      return this;
    }

    @NonNull
    public ActionMyZZMainTabFragment2ToMyZZHistoryDetailsFragment setMQueId(int mQueId) {
      this.arguments.put("mQueId", mQueId);
      return this;
    }

    @NonNull
    public ActionMyZZMainTabFragment2ToMyZZHistoryDetailsFragment setMsecnd(long msecnd) {
      this.arguments.put("msecnd", msecnd);
      return this;
    }

    @NonNull
    public ActionMyZZMainTabFragment2ToMyZZHistoryDetailsFragment setIsliveAudience(
        @NonNull String isliveAudience) {
      if (isliveAudience == null) {
        throw new IllegalArgumentException("Argument \"isliveAudience\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("isliveAudience", isliveAudience);
      return this;
    }

    @NonNull
    public ActionMyZZMainTabFragment2ToMyZZHistoryDetailsFragment setAssignusers(
        @NonNull String assignusers) {
      if (assignusers == null) {
        throw new IllegalArgumentException("Argument \"assignusers\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("assignusers", assignusers);
      return this;
    }

    @NonNull
    public ActionMyZZMainTabFragment2ToMyZZHistoryDetailsFragment setZuryUserid(
        @NonNull String zuryUserid) {
      if (zuryUserid == null) {
        throw new IllegalArgumentException("Argument \"zuryUserid\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("zuryUserid", zuryUserid);
      return this;
    }

    /**
     * Copies the six arguments into a new Bundle: mQueId with putInt, msecnd with putLong, the
     * rest with putString.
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
     * Returns the stored mFrom, which the constructor and setter keep non-null.
     */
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

    /**
     * Matches on exact class, each argument value and the action id, in the same way as the
     * history class above.
     */
    @Override
    @SuppressWarnings("unchecked")
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      // The exact-class check is what keeps this request unequal to the otherwise identical
      // history class.
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionMyZZMainTabFragment2ToMyZZHistoryDetailsFragment that = (ActionMyZZMainTabFragment2ToMyZZHistoryDetailsFragment) object;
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

    /**
     * Running total starting at 1, multiplied by 31 at each field, in the same field order equals
     * compares.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getMFrom() != null ? getMFrom().hashCode() : 0);
      result = 31 * result + getMQueId();
      // Folds msecnd's upper 32 bits into its lower 32 bits before adding; a value below 2^32,
      // such as 5000, adds itself unchanged.
      result = 31 * result + (int) (getMsecnd() ^ (getMsecnd() >>> 32));
      result = 31 * result + (getIsliveAudience() != null ? getIsliveAudience().hashCode() : 0);
      result = 31 * result + (getAssignusers() != null ? getAssignusers().hashCode() : 0);
      result = 31 * result + (getZuryUserid() != null ? getZuryUserid().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    /**
     * Debug text: the class name, the numeric action id and each argument.
     */
    @Override
    public String toString() {
      return "ActionMyZZMainTabFragment2ToMyZZHistoryDetailsFragment(actionId=" + getActionId() + "){"
          + "mFrom=" + getMFrom()
          + ", mQueId=" + getMQueId()
          + ", msecnd=" + getMsecnd()
          + ", isliveAudience=" + getIsliveAudience()
          + ", assignusers=" + getAssignusers()
          + ", zuryUserid=" + getZuryUserid()
          + "}";
    }

    /**
     * Returns the "action_"-prefixed history-details id, which tells this request apart from the
     * previous class.
     */
    @Override
    public int getActionId() {
      return R.id.action_myZZMainTabFragment2_to_myZZHistoryDetailsFragment;
    }
  }

  /**
   * Request to the pending details destination with a single string argument, "id".
   */
  public static class ActionMyZZMainTabFragment2ToMyZZPendingDetailsFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * A null id throws IllegalArgumentException; otherwise the map always holds the "id" key.
     */
    private ActionMyZZMainTabFragment2ToMyZZPendingDetailsFragment(@NonNull String id) {
      if (id == null) {
        throw new IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("id", id);
    }

    /**
     * Replaces the id in place and returns this for chaining; a null is rejected before the map
     * changes.
     */
    @NonNull
    public ActionMyZZMainTabFragment2ToMyZZPendingDetailsFragment setId(@NonNull String id) {
      if (id == null) {
        throw new IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("id", id);
      return this;
    }

    /**
     * Returns a new Bundle that holds only "id", written with putString.
     */
    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // The constructor always adds the key, so this test always passes.
      if (arguments.containsKey("id")) {
        String id = (String) arguments.get("id");
        __result.putString("id", id);
      }
      return __result;
    }

    /**
     * Returns the stored id, which can never be null because the constructor and setter both
     * reject null.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public String getId() {
      return (String) arguments.get("id");
    }

    /**
     * Equal when the class, the id string and the action id all match.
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
      ActionMyZZMainTabFragment2ToMyZZPendingDetailsFragment that = (ActionMyZZMainTabFragment2ToMyZZPendingDetailsFragment) object;
      if (arguments.containsKey("id") != that.arguments.containsKey("id")) {
        return false;
      }
      if (getId() != null ? !getId().equals(that.getId()) : that.getId() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    /**
     * Starts at 1, then 31 * 1 + id hash, then times 31 plus the action id.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getId() != null ? getId().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    /**
     * Prints the numeric action id and the id argument.
     */
    @Override
    public String toString() {
      return "ActionMyZZMainTabFragment2ToMyZZPendingDetailsFragment(actionId=" + getActionId() + "){"
          + "id=" + getId()
          + "}";
    }

    /**
     * The pending-details action id that the navigation call uses to find the destination.
     */
    @Override
    public int getActionId() {
      return R.id.action_myZZMainTabFragment2_to_myZZPendingDetailsFragment;
    }
  }

  /**
   * Request to the "me and other" detail page carrying two strings: mFrom and queID.
   */
  public static class ActionMyZZMainTabFragment2ToMeAndOtherDetailPage implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * mFrom is checked and stored before queID is checked. If queID is null, the constructor
     * throws and the half-filled object is never returned.
     */
    private ActionMyZZMainTabFragment2ToMeAndOtherDetailPage(@NonNull String mFrom,
        @NonNull String queID) {
      if (mFrom == null) {
        throw new IllegalArgumentException("Argument \"mFrom\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("mFrom", mFrom);
      // queID is a String here, while the history requests carry a numeric mQueId, so the two
      // destinations read question ids with different Bundle types.
      if (queID == null) {
        throw new IllegalArgumentException("Argument \"queID\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("queID", queID);
    }

    /**
     * Changes mFrom on this same request and returns it for chaining.
     */
    @NonNull
    public ActionMyZZMainTabFragment2ToMeAndOtherDetailPage setMFrom(@NonNull String mFrom) {
      if (mFrom == null) {
        throw new IllegalArgumentException("Argument \"mFrom\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("mFrom", mFrom);
      return this;
    }

    /**
     * Rejects null before overwriting, so the earlier queID stays if this throws.
     */
    @NonNull
    public ActionMyZZMainTabFragment2ToMeAndOtherDetailPage setQueID(@NonNull String queID) {
      if (queID == null) {
        throw new IllegalArgumentException("Argument \"queID\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("queID", queID);
      return this;
    }

    /**
     * Writes both strings into a new Bundle under the keys "mFrom" and "queID".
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
      if (arguments.containsKey("queID")) {
        String queID = (String) arguments.get("queID");
        __result.putString("queID", queID);
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getMFrom() {
      return (String) arguments.get("mFrom");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getQueID() {
      return (String) arguments.get("queID");
    }

    /**
     * Equal only for the same class with equal mFrom, equal queID and the same action id.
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
      ActionMyZZMainTabFragment2ToMeAndOtherDetailPage that = (ActionMyZZMainTabFragment2ToMeAndOtherDetailPage) object;
      if (arguments.containsKey("mFrom") != that.arguments.containsKey("mFrom")) {
        return false;
      }
      if (getMFrom() != null ? !getMFrom().equals(that.getMFrom()) : that.getMFrom() != null) {
        return false;
      }
      if (arguments.containsKey("queID") != that.arguments.containsKey("queID")) {
        return false;
      }
      if (getQueID() != null ? !getQueID().equals(that.getQueID()) : that.getQueID() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    /**
     * Hash of mFrom, then queID, then the action id, each step multiplying the running total by
     * 31.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getMFrom() != null ? getMFrom().hashCode() : 0);
      result = 31 * result + (getQueID() != null ? getQueID().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionMyZZMainTabFragment2ToMeAndOtherDetailPage(actionId=" + getActionId() + "){"
          + "mFrom=" + getMFrom()
          + ", queID=" + getQueID()
          + "}";
    }

    /**
     * The action id for the "me and other" detail page; its arguments are read under the key names
     * used above.
     */
    @Override
    public int getActionId() {
      return R.id.action_myZZMainTabFragment2_to_meAndOtherDetailPage;
    }
  }

  /**
   * Request to the like destination with two strings: a question id and a like type.
   */
  public static class ActionMyZZMainTabFragment2ToLike implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * Keys are "queID" and "liketype"; the destination has to read exactly these spellings.
     */
    private ActionMyZZMainTabFragment2ToLike(@NonNull String queID, @NonNull String liketype) {
      if (queID == null) {
        throw new IllegalArgumentException("Argument \"queID\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("queID", queID);
      if (liketype == null) {
        throw new IllegalArgumentException("Argument \"liketype\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("liketype", liketype);
    }

    /**
     * Replaces the question id in place; null is rejected first.
     */
    @NonNull
    public ActionMyZZMainTabFragment2ToLike setQueID(@NonNull String queID) {
      if (queID == null) {
        throw new IllegalArgumentException("Argument \"queID\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("queID", queID);
      return this;
    }

    /**
     * Replaces the like type in place and returns this for chaining.
     */
    @NonNull
    public ActionMyZZMainTabFragment2ToLike setLiketype(@NonNull String liketype) {
      if (liketype == null) {
        throw new IllegalArgumentException("Argument \"liketype\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("liketype", liketype);
      return this;
    }

    /**
     * Each call builds a new Bundle with both strings, so later setter calls do not change a
     * Bundle already handed out.
     */
    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("queID")) {
        String queID = (String) arguments.get("queID");
        __result.putString("queID", queID);
      }
      if (arguments.containsKey("liketype")) {
        String liketype = (String) arguments.get("liketype");
        __result.putString("liketype", liketype);
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getQueID() {
      return (String) arguments.get("queID");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getLiketype() {
      return (String) arguments.get("liketype");
    }

    /**
     * Compares the class, both strings and the action id, each string with a null-safe equals.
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
      ActionMyZZMainTabFragment2ToLike that = (ActionMyZZMainTabFragment2ToLike) object;
      if (arguments.containsKey("queID") != that.arguments.containsKey("queID")) {
        return false;
      }
      if (getQueID() != null ? !getQueID().equals(that.getQueID()) : that.getQueID() != null) {
        return false;
      }
      if (arguments.containsKey("liketype") != that.arguments.containsKey("liketype")) {
        return false;
      }
      if (getLiketype() != null ? !getLiketype().equals(that.getLiketype()) : that.getLiketype() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    /**
     * Combines the queID hash, the liketype hash and the action id with the multiply-by-31
     * pattern.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getQueID() != null ? getQueID().hashCode() : 0);
      result = 31 * result + (getLiketype() != null ? getLiketype().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionMyZZMainTabFragment2ToLike(actionId=" + getActionId() + "){"
          + "queID=" + getQueID()
          + ", liketype=" + getLiketype()
          + "}";
    }

    /**
     * The like action id; it is combined into hashCode and shown in toString.
     */
    @Override
    public int getActionId() {
      return R.id.action_myZZMainTabFragment2_to_like;
    }
  }

  /**
   * Request to the comment destination with three strings: question id, comment type and answer
   * id.
   */
  public static class ActionMyZZMainTabFragment2ToComment2 implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * All three are required and are checked in parameter order. The first null throws, and a
     * half-filled object is never returned.
     */
    private ActionMyZZMainTabFragment2ToComment2(@NonNull String quesid,
        @NonNull String commenttype, @NonNull String ansid) {
      if (quesid == null) {
        throw new IllegalArgumentException("Argument \"quesid\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("quesid", quesid);
      if (commenttype == null) {
        throw new IllegalArgumentException("Argument \"commenttype\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("commenttype", commenttype);
      if (ansid == null) {
        throw new IllegalArgumentException("Argument \"ansid\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("ansid", ansid);
    }

    /**
     * Replaces quesid. Note that this request's key is "quesid", not the "queID" used by the like
     * and detail requests.
     */
    @NonNull
    public ActionMyZZMainTabFragment2ToComment2 setQuesid(@NonNull String quesid) {
      if (quesid == null) {
        throw new IllegalArgumentException("Argument \"quesid\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("quesid", quesid);
      return this;
    }

    @NonNull
    public ActionMyZZMainTabFragment2ToComment2 setCommenttype(@NonNull String commenttype) {
      if (commenttype == null) {
        throw new IllegalArgumentException("Argument \"commenttype\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("commenttype", commenttype);
      return this;
    }

    @NonNull
    public ActionMyZZMainTabFragment2ToComment2 setAnsid(@NonNull String ansid) {
      if (ansid == null) {
        throw new IllegalArgumentException("Argument \"ansid\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("ansid", ansid);
      return this;
    }

    /**
     * Copies all three strings into a new Bundle with putString, in the order quesid, commenttype,
     * ansid.
     */
    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("quesid")) {
        String quesid = (String) arguments.get("quesid");
        __result.putString("quesid", quesid);
      }
      if (arguments.containsKey("commenttype")) {
        String commenttype = (String) arguments.get("commenttype");
        __result.putString("commenttype", commenttype);
      }
      if (arguments.containsKey("ansid")) {
        String ansid = (String) arguments.get("ansid");
        __result.putString("ansid", ansid);
      }
      return __result;
    }

    /**
     * Returns the stored question id; it is non-null because every write path rejects null.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public String getQuesid() {
      return (String) arguments.get("quesid");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getCommenttype() {
      return (String) arguments.get("commenttype");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getAnsid() {
      return (String) arguments.get("ansid");
    }

    /**
     * Equal when the class, all three strings and the action id match; the first mismatch returns
     * false.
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
      ActionMyZZMainTabFragment2ToComment2 that = (ActionMyZZMainTabFragment2ToComment2) object;
      if (arguments.containsKey("quesid") != that.arguments.containsKey("quesid")) {
        return false;
      }
      if (getQuesid() != null ? !getQuesid().equals(that.getQuesid()) : that.getQuesid() != null) {
        return false;
      }
      if (arguments.containsKey("commenttype") != that.arguments.containsKey("commenttype")) {
        return false;
      }
      if (getCommenttype() != null ? !getCommenttype().equals(that.getCommenttype()) : that.getCommenttype() != null) {
        return false;
      }
      if (arguments.containsKey("ansid") != that.arguments.containsKey("ansid")) {
        return false;
      }
      if (getAnsid() != null ? !getAnsid().equals(that.getAnsid()) : that.getAnsid() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    /**
     * Starts at 1 and folds in quesid, commenttype, ansid and then the action id, multiplying by
     * 31 at each step.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getQuesid() != null ? getQuesid().hashCode() : 0);
      result = 31 * result + (getCommenttype() != null ? getCommenttype().hashCode() : 0);
      result = 31 * result + (getAnsid() != null ? getAnsid().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionMyZZMainTabFragment2ToComment2(actionId=" + getActionId() + "){"
          + "quesid=" + getQuesid()
          + ", commenttype=" + getCommenttype()
          + ", ansid=" + getAnsid()
          + "}";
    }

    /**
     * The comment action id that this request navigates with.
     */
    @Override
    public int getActionId() {
      return R.id.action_myZZMainTabFragment2_to_comment2;
    }
  }

  /**
   * Request to the privacy policy destination with a single string stored under the key "from".
   */
  public static class ActionMyZZMainTabFragment2ToPrivacyPolicy2 implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * A null from throws IllegalArgumentException, so every instance holds a non-null "from".
     */
    private ActionMyZZMainTabFragment2ToPrivacyPolicy2(@NonNull String from) {
      if (from == null) {
        throw new IllegalArgumentException("Argument \"from\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("from", from);
    }

    /**
     * Replaces from in place after the null check and returns this.
     */
    @NonNull
    public ActionMyZZMainTabFragment2ToPrivacyPolicy2 setFrom(@NonNull String from) {
      if (from == null) {
        throw new IllegalArgumentException("Argument \"from\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("from", from);
      return this;
    }

    /**
     * Returns a new Bundle whose only entry is "from".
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
     * Equal when the class, the from string and the action id all match.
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
      ActionMyZZMainTabFragment2ToPrivacyPolicy2 that = (ActionMyZZMainTabFragment2ToPrivacyPolicy2) object;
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
     * For example, with from "a" (hash 97): 31 * 1 + 97 = 128, then 128 * 31 plus the action id.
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
      return "ActionMyZZMainTabFragment2ToPrivacyPolicy2(actionId=" + getActionId() + "){"
          + "from=" + getFrom()
          + "}";
    }

    /**
     * The privacy-policy action id, used by equals and hashCode and shown in toString.
     */
    @Override
    public int getActionId() {
      return R.id.action_myZZMainTabFragment2_to_privacyPolicy2;
    }
  }
}
