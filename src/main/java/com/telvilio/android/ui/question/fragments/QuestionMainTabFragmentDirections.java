/*
 * Builds the navigation requests that leave the question main tab screen: each static method
 * returns a NavDirections object that pairs an action id with an argument Bundle for a
 * NavController to navigate with. Local actions without arguments use ActionOnlyNavDirections, the
 * two global actions are handed off to ZzGraphDirections, and every other method returns one of
 * the nested classes below. Each nested class keeps its arguments in a private map filled by its
 * constructor, lets chained setters replace entries, and copies the map into a fresh Bundle each
 * time getArguments is called. Its equals, hashCode and toString read values back through the same
 * getters.
 */
package com.telvilio.android.ui.question.fragments;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.telvilio.android.R;
import com.telvilio.android.ZzGraphDirections;

import java.util.HashMap;

/**
 * Offers one static method per outgoing action. Methods whose action takes arguments return the
 * concrete nested type, so a caller can adjust values with setters before navigating; the others
 * return plain NavDirections.
 */
public class QuestionMainTabFragmentDirections {
  /**
   * Private, so the class serves only as a holder for its static methods and is never
   * instantiated.
   */
  private QuestionMainTabFragmentDirections() {
  }

  /**
   * Returns directions carrying only the verdicts-detail action id; the Bundle from getArguments
   * is empty, so the destination receives no values from this call.
   */
  @NonNull
  public static NavDirections actionQuestionMainTabFragment2ToVerdictsQuestionsDetailFragment() {
    return new ActionOnlyNavDirections(R.id.action_questionMainTabFragment2_to_verdictsQuestionsDetailFragment);
  }

  /**
   * Needs all six values up front. The nested constructor null-checks the four String parameters
   * and throws IllegalArgumentException before any object is returned; mQueId and msecnd are
   * primitives and cannot be null.
   */
  @NonNull
  public static ActionQuestionMainTabFragment2ToMyZZHistoryDetailsFragment actionQuestionMainTabFragment2ToMyZZHistoryDetailsFragment(
      @NonNull String mFrom, int mQueId, long msecnd, @NonNull String isliveAudience,
      @NonNull String assignusers, @NonNull String zuryUserid) {
    // Arguments are forwarded in the order the constructor declares them; swapping two String
    // parameters would still compile and send each value under the other's key.
    return new ActionQuestionMainTabFragment2ToMyZZHistoryDetailsFragment(mFrom, mQueId, msecnd, isliveAudience, assignusers, zuryUserid);
  }

  /**
   * Takes the same four leading values as the history-details action but yields a different action
   * id; each call builds its own map, so setters on one result never touch another.
   */
  @NonNull
  public static ActionQuestionMainTabFragment2ToJointRandomQuestionView actionQuestionMainTabFragment2ToJointRandomQuestionView(
      @NonNull String mFrom, int mQueId, long msecnd, @NonNull String isliveAudience) {
    return new ActionQuestionMainTabFragment2ToJointRandomQuestionView(mFrom, mQueId, msecnd, isliveAudience);
  }

  /**
   * Returns argument-free directions for the self action id; the Bundle is empty, so anything the
   * screen needs after this navigation has to come from elsewhere.
   */
  @NonNull
  public static NavDirections actionQuestionMainTabFragment2Self() {
    return new ActionOnlyNavDirections(R.id.action_questionMainTabFragment2_self);
  }

  /**
   * Argument-free directions for the ask action; the destination receives an empty Bundle.
   */
  @NonNull
  public static NavDirections actionQuestionMainTabFragment2ToAskFragment2() {
    return new ActionOnlyNavDirections(R.id.action_questionMainTabFragment2_to_askFragment2);
  }

  /**
   * Wraps a single mUrl string; only null is rejected, so an empty or malformed string passes
   * through to the destination unchanged.
   */
  @NonNull
  public static ActionQuestionMainTabFragment2ToVideoPreview actionQuestionMainTabFragment2ToVideoPreview(
      @NonNull String mUrl) {
    return new ActionQuestionMainTabFragment2ToVideoPreview(mUrl);
  }

  /**
   * This factory and its nested class are named from myZZMainTabFragment2, and the result reports
   * the action id with that prefix rather than one starting with questionMainTabFragment2.
   */
  @NonNull
  public static ActionMyZZMainTabFragment2ToMeAndOtherDetailPage actionMyZZMainTabFragment2ToMeAndOtherDetailPage(
      @NonNull String mFrom, @NonNull String queID) {
    return new ActionMyZZMainTabFragment2ToMeAndOtherDetailPage(mFrom, queID);
  }

  /**
   * Both queID and liketype are Strings that only have to be non-null; their content is not
   * checked here.
   */
  @NonNull
  public static ActionQuestionMainTabFragment2ToLike actionQuestionMainTabFragment2ToLike(
      @NonNull String queID, @NonNull String liketype) {
    return new ActionQuestionMainTabFragment2ToLike(queID, liketype);
  }

  /**
   * All three values are required Strings, so a caller without an ansid value still has to pass
   * some non-null string, such as an empty one.
   */
  @NonNull
  public static ActionQuestionMainTabFragment2ToComment2 actionQuestionMainTabFragment2ToComment2(
      @NonNull String quesid, @NonNull String commenttype, @NonNull String ansid) {
    return new ActionQuestionMainTabFragment2ToComment2(quesid, commenttype, ansid);
  }

  /**
   * Takes eight values in a fixed order, four Strings and four ints. Because assignedUsersCount
   * and userRejectedQues sit side by side with the same type, swapping them compiles and would go
   * unnoticed. None of the ints is range-checked, so negative values are stored as given.
   */
  @NonNull
  public static ActionQuestionMainTabFragment2ToZudgeOptionsMainTabFragment2 actionQuestionMainTabFragment2ToZudgeOptionsMainTabFragment2(
      @NonNull String from, @NonNull String id, @NonNull String reselectuserids,
      int assignedUsersCount, int userRejectedQues, @NonNull String assignedzuryUserid,
      int inviteusers, int islive) {
    return new ActionQuestionMainTabFragment2ToZudgeOptionsMainTabFragment2(from, id, reselectuserids, assignedUsersCount, userRejectedQues, assignedzuryUserid, inviteusers, islive);
  }

  /**
   * Shares its first seven parameters, names and types with the options action above; only the
   * last int differs, maxtime here in place of islive, and the action id.
   */
  @NonNull
  public static ActionQuestionMainTabFragment2ToZuryAssignedFragment2 actionQuestionMainTabFragment2ToZuryAssignedFragment2(
      @NonNull String from, @NonNull String id, @NonNull String reselectuserids,
      int assignedUsersCount, int userRejectedQues, @NonNull String assignedzuryUserid,
      int inviteusers, int maxtime) {
    return new ActionQuestionMainTabFragment2ToZuryAssignedFragment2(from, id, reselectuserids, assignedUsersCount, userRejectedQues, assignedzuryUserid, inviteusers, maxtime);
  }

  /**
   * Only the from string is passed; the nested constructor rejects null.
   */
  @NonNull
  public static ActionQuestionMainTabFragment2ToPrivacyPolicy2 actionQuestionMainTabFragment2ToPrivacyPolicy2(
      @NonNull String from) {
    return new ActionQuestionMainTabFragment2ToPrivacyPolicy2(from);
  }

  /**
   * Same shape as the privacy-policy action, a single non-null from string, but with a distinct
   * nested type and action id.
   */
  @NonNull
  public static ActionQuestionMainTabFragment2ToLinkOpenPage actionQuestionMainTabFragment2ToLinkOpenPage(
      @NonNull String from) {
    return new ActionQuestionMainTabFragment2ToLinkOpenPage(from);
  }

  /**
   * Local, argument-free chat action. Compare actionGlobalUserChat below, whose object and action
   * id come from ZzGraphDirections instead.
   */
  @NonNull
  public static NavDirections actionQuestionMainTabFragment2ToUserChat() {
    return new ActionOnlyNavDirections(R.id.action_questionMainTabFragment2_to_userChat);
  }

  /**
   * Delegates to ZzGraphDirections, so the returned object and its action id are defined there;
   * this wrapper lets code on this screen reach the global action through this class alone.
   */
  @NonNull
  public static NavDirections actionGlobalQuestionMainTabFragment2() {
    return ZzGraphDirections.actionGlobalQuestionMainTabFragment2();
  }

  /**
   * Same delegation as above, for the global chat action.
   */
  @NonNull
  public static NavDirections actionGlobalUserChat() {
    return ZzGraphDirections.actionGlobalUserChat();
  }

  /**
   * Directions for the history-details action with six arguments, held in a raw HashMap keyed by
   * argument name; Strings are stored as is, mQueId as an Integer and msecnd as a Long.
   */
  public static class ActionQuestionMainTabFragment2ToMyZZHistoryDetailsFragment implements NavDirections {
    /**
     * Owns every argument value. The constructor puts all six keys and nothing in this class
     * removes one, so each key stays present for the object's lifetime. Because the map is a raw
     * type, the getters need casts.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Private, so instances come only from the outer factory method.
     */
    private ActionQuestionMainTabFragment2ToMyZZHistoryDetailsFragment(@NonNull String mFrom,
        int mQueId, long msecnd, @NonNull String isliveAudience, @NonNull String assignusers,
        @NonNull String zuryUserid) {
      // Null checks are interleaved with the puts, so a null isliveAudience throws after mFrom,
      // mQueId and msecnd are already stored; the partial map is harmless because the object is
      // never returned.
      if (mFrom == null) {
        throw new IllegalArgumentException("Argument \"mFrom\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("mFrom", mFrom);
      // Autoboxed to Integer. The (int) casts in getMQueId and getArguments unbox it and rely on
      // no other type ever being stored under this key.
      this.arguments.put("mQueId", mQueId);
      // Autoboxed to Long, keeping the full 64-bit value; reading it back with (long) needs a
      // Long, so an Integer stored here would fail the cast.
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
     * Replaces the stored mFrom and returns this so calls chain, for example
     * setMFrom(a).setMQueId(7). On null it throws before the put, leaving the previous value in
     * place.
     */
    @NonNull
    public ActionQuestionMainTabFragment2ToMyZZHistoryDetailsFragment setMFrom(@NonNull String mFrom) {
      if (mFrom == null) {
        throw new IllegalArgumentException("Argument \"mFrom\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("mFrom", mFrom);
      return this;
    }

    @NonNull
    public ActionQuestionMainTabFragment2ToMyZZHistoryDetailsFragment setMQueId(int mQueId) {
      this.arguments.put("mQueId", mQueId);
      return this;
    }

    /**
     * Overwrites msecnd; like the constructor, it boxes to Long, so the getter's cast still holds.
     */
    @NonNull
    public ActionQuestionMainTabFragment2ToMyZZHistoryDetailsFragment setMsecnd(long msecnd) {
      this.arguments.put("msecnd", msecnd);
      return this;
    }

    /**
     * Same reject-then-replace rule as setMFrom.
     */
    @NonNull
    public ActionQuestionMainTabFragment2ToMyZZHistoryDetailsFragment setIsliveAudience(
        @NonNull String isliveAudience) {
      if (isliveAudience == null) {
        throw new IllegalArgumentException("Argument \"isliveAudience\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("isliveAudience", isliveAudience);
      return this;
    }

    /**
     * Rejects null; otherwise replaces the earlier assignusers entry and returns this.
     */
    @NonNull
    public ActionQuestionMainTabFragment2ToMyZZHistoryDetailsFragment setAssignusers(
        @NonNull String assignusers) {
      if (assignusers == null) {
        throw new IllegalArgumentException("Argument \"assignusers\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("assignusers", assignusers);
      return this;
    }

    /**
     * Rejects null; otherwise replaces the earlier zuryUserid entry and returns this.
     */
    @NonNull
    public ActionQuestionMainTabFragment2ToMyZZHistoryDetailsFragment setZuryUserid(
        @NonNull String zuryUserid) {
      if (zuryUserid == null) {
        throw new IllegalArgumentException("Argument \"zuryUserid\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("zuryUserid", zuryUserid);
      return this;
    }

    /**
     * Creates a new Bundle on every call, so editing the result does not alter this object, and
     * writes each value under the same key with the put method that matches its type. A
     * destination must read the values with matching getters, such as getLong for msecnd; Bundle
     * does not hand back a Long through getInt.
     */
    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // The containsKey guards skip only absent keys, and the constructor sets all six, so each
      // one is always written.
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

    @SuppressWarnings("unchecked")
    @NonNull
    public String getMFrom() {
      return (String) arguments.get("mFrom");
    }

    /**
     * The cast unboxes the stored Integer. A missing key would make it throw NullPointerException,
     * but that cannot happen because the constructor always sets the key.
     */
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
     * Returns true only when the other object has exactly this class, the same keys present, equal
     * values key by key and the same action id. Because the test uses getClass, a sibling such as
     * the joint-random directions never equals this one, even with matching values.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionQuestionMainTabFragment2ToMyZZHistoryDetailsFragment that = (ActionQuestionMainTabFragment2ToMyZZHistoryDetailsFragment) object;
      // Presence is compared before value, so an absent key and a key holding null are not treated
      // as the same.
      if (arguments.containsKey("mFrom") != that.arguments.containsKey("mFrom")) {
        return false;
      }
      // Two nulls match, a null and a non-null do not; otherwise String.equals decides.
      if (getMFrom() != null ? !getMFrom().equals(that.getMFrom()) : that.getMFrom() != null) {
        return false;
      }
      if (arguments.containsKey("mQueId") != that.arguments.containsKey("mQueId")) {
        return false;
      }
      // The ints are compared as primitives after unboxing, so 7 and 7 match even when they are
      // separate Integer objects.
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
      // The action id is checked last; getActionId returns one fixed id for this class.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    /**
     * Combines the same values in the same order as equals, using the multiply-by-31 scheme, so
     * objects that are equal always get the same hash; int overflow just wraps, which does not
     * matter for a hash.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getMFrom() != null ? getMFrom().hashCode() : 0);
      result = 31 * result + getMQueId();
      // Folds the 64-bit msecnd into 32 bits by XOR-ing its high and low halves. For 4294967296
      // (2^32), the high half is 1 and the low half is 0, so x ^ (x >>> 32) is 4294967297 and the
      // int cast keeps 1; a small value such as 5 stays 5.
      result = 31 * result + (int) (getMsecnd() ^ (getMsecnd() >>> 32));
      result = 31 * result + (getIsliveAudience() != null ? getIsliveAudience().hashCode() : 0);
      result = 31 * result + (getAssignusers() != null ? getAssignusers().hashCode() : 0);
      result = 31 * result + (getZuryUserid() != null ? getZuryUserid().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    /**
     * Prints the class name, the action id and all six values in declaration order, which is
     * useful in logs.
     */
    @Override
    public String toString() {
      return "ActionQuestionMainTabFragment2ToMyZZHistoryDetailsFragment(actionId=" + getActionId() + "){"
          + "mFrom=" + getMFrom()
          + ", mQueId=" + getMQueId()
          + ", msecnd=" + getMsecnd()
          + ", isliveAudience=" + getIsliveAudience()
          + ", assignusers=" + getAssignusers()
          + ", zuryUserid=" + getZuryUserid()
          + "}";
    }

    /**
     * Fixed for this class; NavController uses it to look up the action from the current
     * destination.
     */
    @Override
    public int getActionId() {
      return R.id.action_questionMainTabFragment2_to_myZZHistoryDetailsFragment;
    }
  }

  /**
   * Four-argument directions whose storage, null checks and Bundle keys match the first four
   * arguments of the history-details class; they differ only in lacking the assignusers and
   * zuryUserid keys and in the action id.
   */
  public static class ActionQuestionMainTabFragment2ToJointRandomQuestionView implements NavDirections {
    /**
     * Argument map for this object only; the constructor puts all four keys and none is ever
     * removed.
     */
    private final HashMap arguments = new HashMap();

    private ActionQuestionMainTabFragment2ToJointRandomQuestionView(@NonNull String mFrom,
        int mQueId, long msecnd, @NonNull String isliveAudience) {
      // A null mFrom throws before anything is stored. A null isliveAudience throws after three
      // entries are stored, but the half-filled object is never handed out.
      if (mFrom == null) {
        throw new IllegalArgumentException("Argument \"mFrom\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("mFrom", mFrom);
      // mQueId and msecnd are boxed to Integer and Long here, the types that the casts in the
      // getters and getArguments expect.
      this.arguments.put("mQueId", mQueId);
      this.arguments.put("msecnd", msecnd);
      if (isliveAudience == null) {
        throw new IllegalArgumentException("Argument \"isliveAudience\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("isliveAudience", isliveAudience);
    }

    /**
     * Returns this for chaining; the check runs before the put, so a null leaves the stored mFrom
     * unchanged.
     */
    @NonNull
    public ActionQuestionMainTabFragment2ToJointRandomQuestionView setMFrom(@NonNull String mFrom) {
      if (mFrom == null) {
        throw new IllegalArgumentException("Argument \"mFrom\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("mFrom", mFrom);
      return this;
    }

    /**
     * Overwrites the Integer entry; a primitive needs no null check.
     */
    @NonNull
    public ActionQuestionMainTabFragment2ToJointRandomQuestionView setMQueId(int mQueId) {
      this.arguments.put("mQueId", mQueId);
      return this;
    }

    /**
     * Overwrites the Long entry, so the getter's cast to long still succeeds.
     */
    @NonNull
    public ActionQuestionMainTabFragment2ToJointRandomQuestionView setMsecnd(long msecnd) {
      this.arguments.put("msecnd", msecnd);
      return this;
    }

    /**
     * Rejects null; otherwise replaces isliveAudience and returns this.
     */
    @NonNull
    public ActionQuestionMainTabFragment2ToJointRandomQuestionView setIsliveAudience(
        @NonNull String isliveAudience) {
      if (isliveAudience == null) {
        throw new IllegalArgumentException("Argument \"isliveAudience\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("isliveAudience", isliveAudience);
      return this;
    }

    /**
     * Returns a new Bundle per call with four entries: mFrom and isliveAudience via putString,
     * mQueId via putInt and msecnd via putLong. The receiver must use the same keys and matching
     * getters.
     */
    @SuppressWarnings("unchecked")
    @Override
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
      return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getMFrom() {
      return (String) arguments.get("mFrom");
    }

    /**
     * Unboxing never meets null, because the constructor always stores mQueId.
     */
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

    /**
     * Same rules as the history-details equals, applied to four keys: exact class match, same
     * presence, equal values and equal action id.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionQuestionMainTabFragment2ToJointRandomQuestionView that = (ActionQuestionMainTabFragment2ToJointRandomQuestionView) object;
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
      // msecnd is compared as a primitive long, so all 64 bits must match.
      if (getMsecnd() != that.getMsecnd()) {
        return false;
      }
      if (arguments.containsKey("isliveAudience") != that.arguments.containsKey("isliveAudience")) {
        return false;
      }
      if (getIsliveAudience() != null ? !getIsliveAudience().equals(that.getIsliveAudience()) : that.getIsliveAudience() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    /**
     * Hashes the four values and then the action id. The msecnd term uses the same high-XOR-low
     * fold, so msecnd 1 contributes 1 and -1 (all bits set) contributes 0.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getMFrom() != null ? getMFrom().hashCode() : 0);
      result = 31 * result + getMQueId();
      result = 31 * result + (int) (getMsecnd() ^ (getMsecnd() >>> 32));
      result = 31 * result + (getIsliveAudience() != null ? getIsliveAudience().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    /**
     * Lists the action id and the four values for logging.
     */
    @Override
    public String toString() {
      return "ActionQuestionMainTabFragment2ToJointRandomQuestionView(actionId=" + getActionId() + "){"
          + "mFrom=" + getMFrom()
          + ", mQueId=" + getMQueId()
          + ", msecnd=" + getMsecnd()
          + ", isliveAudience=" + getIsliveAudience()
          + "}";
    }

    /**
     * Reports the joint-random-question action id, the value NavController looks up when
     * navigating with this object.
     */
    @Override
    public int getActionId() {
      return R.id.action_questionMainTabFragment2_to_jointRandomQuestionView;
    }
  }

  /**
   * Directions holding a single mUrl string, stored unchanged and copied into the Bundle with
   * putString.
   */
  public static class ActionQuestionMainTabFragment2ToVideoPreview implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * Rejects null before storing, so the map never holds a null mUrl.
     */
    private ActionQuestionMainTabFragment2ToVideoPreview(@NonNull String mUrl) {
      if (mUrl == null) {
        throw new IllegalArgumentException("Argument \"mUrl\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("mUrl", mUrl);
    }

    /**
     * Replaces mUrl and returns this; on null it throws and keeps the earlier value.
     */
    @NonNull
    public ActionQuestionMainTabFragment2ToVideoPreview setMUrl(@NonNull String mUrl) {
      if (mUrl == null) {
        throw new IllegalArgumentException("Argument \"mUrl\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("mUrl", mUrl);
      return this;
    }

    /**
     * Produces a fresh one-entry Bundle; the containsKey guard always passes because the
     * constructor stored mUrl.
     */
    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("mUrl")) {
        String mUrl = (String) arguments.get("mUrl");
        __result.putString("mUrl", mUrl);
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getMUrl() {
      return (String) arguments.get("mUrl");
    }

    /**
     * Returns true only for another object of this exact class with an equal mUrl and the same
     * action id.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionQuestionMainTabFragment2ToVideoPreview that = (ActionQuestionMainTabFragment2ToVideoPreview) object;
      if (arguments.containsKey("mUrl") != that.arguments.containsKey("mUrl")) {
        return false;
      }
      if (getMUrl() != null ? !getMUrl().equals(that.getMUrl()) : that.getMUrl() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    /**
     * Worked example: for mUrl "a", whose String hash is 97, result becomes 31 * 1 + 97 = 128,
     * then 128 * 31 + actionId, which is 3968 plus the action id.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getMUrl() != null ? getMUrl().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    /**
     * Shows the action id and mUrl.
     */
    @Override
    public String toString() {
      return "ActionQuestionMainTabFragment2ToVideoPreview(actionId=" + getActionId() + "){"
          + "mUrl=" + getMUrl()
          + "}";
    }

    /**
     * Fixed id for the video-preview action.
     */
    @Override
    public int getActionId() {
      return R.id.action_questionMainTabFragment2_to_videoPreview;
    }
  }

  /**
   * Two-string directions whose reported action id carries the myZZMainTabFragment2 prefix, even
   * though its factory sits in this question tab class.
   */
  public static class ActionMyZZMainTabFragment2ToMeAndOtherDetailPage implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * Checks each String just before storing it. A null queID throws after mFrom is stored, but
     * the object is then never returned.
     */
    private ActionMyZZMainTabFragment2ToMeAndOtherDetailPage(@NonNull String mFrom,
        @NonNull String queID) {
      if (mFrom == null) {
        throw new IllegalArgumentException("Argument \"mFrom\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("mFrom", mFrom);
      if (queID == null) {
        throw new IllegalArgumentException("Argument \"queID\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("queID", queID);
    }

    /**
     * Null is refused before the put, so a failed call leaves the old mFrom in place.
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
     * Same rule for queID: reject null, otherwise replace the value and return this.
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
     * Copies mFrom and queID into a new Bundle as Strings; both keys are always present.
     */
    @SuppressWarnings("unchecked")
    @Override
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
     * Compares the class, then the presence and value of mFrom and queID, then the action id; any
     * mismatch returns false at once.
     */
    @Override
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
     * Two string terms, then the action id. With mFrom "a" (97) and queID "b" (98), result is 31 +
     * 97 = 128, then 128 * 31 + 98 = 4066, then 4066 * 31 + actionId, which is 126046 plus the
     * action id.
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
     * Returns the id named action_myZZMainTabFragment2_to_meAndOtherDetailPage; NavController
     * resolves it from whatever destination is current when navigate is called.
     */
    @Override
    public int getActionId() {
      return R.id.action_myZZMainTabFragment2_to_meAndOtherDetailPage;
    }
  }

  /**
   * Directions for the like action, with two required strings, queID and liketype.
   */
  public static class ActionQuestionMainTabFragment2ToLike implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * Null checks run in parameter order, so when both values are null the exception names queID.
     */
    private ActionQuestionMainTabFragment2ToLike(@NonNull String queID, @NonNull String liketype) {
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
     * Replaces queID and returns this; null is refused before the map changes.
     */
    @NonNull
    public ActionQuestionMainTabFragment2ToLike setQueID(@NonNull String queID) {
      if (queID == null) {
        throw new IllegalArgumentException("Argument \"queID\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("queID", queID);
      return this;
    }

    /**
     * Replaces liketype under the same rule.
     */
    @NonNull
    public ActionQuestionMainTabFragment2ToLike setLiketype(@NonNull String liketype) {
      if (liketype == null) {
        throw new IllegalArgumentException("Argument \"liketype\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("liketype", liketype);
      return this;
    }

    /**
     * Writes queID, then liketype, as Strings into a new Bundle on each call; the guards always
     * pass because both were set at construction.
     */
    @SuppressWarnings("unchecked")
    @Override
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
     * The class must match exactly; then queID and liketype are compared so that two nulls match;
     * then the action id is compared.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionQuestionMainTabFragment2ToLike that = (ActionQuestionMainTabFragment2ToLike) object;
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
     * Hashes queID, then liketype, then the action id. Swapping the two strings usually changes
     * the result, because each earlier term is multiplied by 31 once more.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getQueID() != null ? getQueID().hashCode() : 0);
      result = 31 * result + (getLiketype() != null ? getLiketype().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    /**
     * Prints the action id, queID and liketype.
     */
    @Override
    public String toString() {
      return "ActionQuestionMainTabFragment2ToLike(actionId=" + getActionId() + "){"
          + "queID=" + getQueID()
          + ", liketype=" + getLiketype()
          + "}";
    }

    @Override
    public int getActionId() {
      return R.id.action_questionMainTabFragment2_to_like;
    }
  }

  /**
   * Directions for the comment action, with three required strings.
   */
  public static class ActionQuestionMainTabFragment2ToComment2 implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * When several values are null, the first in parameter order is the one reported: quesid, then
     * commenttype, then ansid.
     */
    private ActionQuestionMainTabFragment2ToComment2(@NonNull String quesid,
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
     * Replaces quesid and returns this for chaining; null throws and leaves the old value.
     */
    @NonNull
    public ActionQuestionMainTabFragment2ToComment2 setQuesid(@NonNull String quesid) {
      if (quesid == null) {
        throw new IllegalArgumentException("Argument \"quesid\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("quesid", quesid);
      return this;
    }

    /**
     * Same reject-then-replace rule for commenttype.
     */
    @NonNull
    public ActionQuestionMainTabFragment2ToComment2 setCommenttype(@NonNull String commenttype) {
      if (commenttype == null) {
        throw new IllegalArgumentException("Argument \"commenttype\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("commenttype", commenttype);
      return this;
    }

    /**
     * Same rule for ansid; an empty string is accepted.
     */
    @NonNull
    public ActionQuestionMainTabFragment2ToComment2 setAnsid(@NonNull String ansid) {
      if (ansid == null) {
        throw new IllegalArgumentException("Argument \"ansid\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("ansid", ansid);
      return this;
    }

    /**
     * Returns a new Bundle with the three strings under their own names; the constructor set all
     * three, so each guard passes.
     */
    @SuppressWarnings("unchecked")
    @Override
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
     * Checks exact class, per-key presence and value, then the action id, in that order; the first
     * difference ends the check.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionQuestionMainTabFragment2ToComment2 that = (ActionQuestionMainTabFragment2ToComment2) object;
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
     * Folds three string hashes and the action id with the factor 31, in the same order as equals,
     * so equal objects hash alike.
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

    /**
     * Shows the action id plus the three values, for logs.
     */
    @Override
    public String toString() {
      return "ActionQuestionMainTabFragment2ToComment2(actionId=" + getActionId() + "){"
          + "quesid=" + getQuesid()
          + ", commenttype=" + getCommenttype()
          + ", ansid=" + getAnsid()
          + "}";
    }

    @Override
    public int getActionId() {
      return R.id.action_questionMainTabFragment2_to_comment2;
    }
  }

  /**
   * Eight-argument directions for the options action, with four Strings and four ints, all stored
   * in one raw map under their parameter names.
   */
  public static class ActionQuestionMainTabFragment2ToZudgeOptionsMainTabFragment2 implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * Each String is checked right before it is stored, and the ints are stored without checks. A
     * null assignedzuryUserid therefore throws only after five entries are already in the map; the
     * object is then discarded.
     */
    private ActionQuestionMainTabFragment2ToZudgeOptionsMainTabFragment2(@NonNull String from,
        @NonNull String id, @NonNull String reselectuserids, int assignedUsersCount,
        int userRejectedQues, @NonNull String assignedzuryUserid, int inviteusers, int islive) {
      if (from == null) {
        throw new IllegalArgumentException("Argument \"from\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("from", from);
      if (id == null) {
        throw new IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("id", id);
      if (reselectuserids == null) {
        throw new IllegalArgumentException("Argument \"reselectuserids\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("reselectuserids", reselectuserids);
      // Counts and flags are not range-checked; -1 or 0 is stored and forwarded exactly as given.
      this.arguments.put("assignedUsersCount", assignedUsersCount);
      this.arguments.put("userRejectedQues", userRejectedQues);
      if (assignedzuryUserid == null) {
        throw new IllegalArgumentException("Argument \"assignedzuryUserid\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("assignedzuryUserid", assignedzuryUserid);
      this.arguments.put("inviteusers", inviteusers);
      this.arguments.put("islive", islive);
    }

    /**
     * Chains by returning this; a null from throws before the put and keeps the earlier value.
     */
    @NonNull
    public ActionQuestionMainTabFragment2ToZudgeOptionsMainTabFragment2 setFrom(
        @NonNull String from) {
      if (from == null) {
        throw new IllegalArgumentException("Argument \"from\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("from", from);
      return this;
    }

    /**
     * Same reject-then-replace rule for id.
     */
    @NonNull
    public ActionQuestionMainTabFragment2ToZudgeOptionsMainTabFragment2 setId(@NonNull String id) {
      if (id == null) {
        throw new IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("id", id);
      return this;
    }

    /**
     * Same rule for reselectuserids.
     */
    @NonNull
    public ActionQuestionMainTabFragment2ToZudgeOptionsMainTabFragment2 setReselectuserids(
        @NonNull String reselectuserids) {
      if (reselectuserids == null) {
        throw new IllegalArgumentException("Argument \"reselectuserids\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("reselectuserids", reselectuserids);
      return this;
    }

    /**
     * Overwrites the Integer entry with no check.
     */
    @NonNull
    public ActionQuestionMainTabFragment2ToZudgeOptionsMainTabFragment2 setAssignedUsersCount(
        int assignedUsersCount) {
      this.arguments.put("assignedUsersCount", assignedUsersCount);
      return this;
    }

    /**
     * Overwrites userRejectedQues the same way.
     */
    @NonNull
    public ActionQuestionMainTabFragment2ToZudgeOptionsMainTabFragment2 setUserRejectedQues(
        int userRejectedQues) {
      this.arguments.put("userRejectedQues", userRejectedQues);
      return this;
    }

    /**
     * Null is refused before assignedzuryUserid is replaced.
     */
    @NonNull
    public ActionQuestionMainTabFragment2ToZudgeOptionsMainTabFragment2 setAssignedzuryUserid(
        @NonNull String assignedzuryUserid) {
      if (assignedzuryUserid == null) {
        throw new IllegalArgumentException("Argument \"assignedzuryUserid\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("assignedzuryUserid", assignedzuryUserid);
      return this;
    }

    /**
     * Plain overwrite of inviteusers.
     */
    @NonNull
    public ActionQuestionMainTabFragment2ToZudgeOptionsMainTabFragment2 setInviteusers(
        int inviteusers) {
      this.arguments.put("inviteusers", inviteusers);
      return this;
    }

    /**
     * Plain overwrite of islive; any int is accepted, not only 0 or 1.
     */
    @NonNull
    public ActionQuestionMainTabFragment2ToZudgeOptionsMainTabFragment2 setIslive(int islive) {
      this.arguments.put("islive", islive);
      return this;
    }

    /**
     * Builds a new eight-entry Bundle: the four Strings go in through putString and the four ints
     * through putInt, each under its parameter name, so the receiver must read the ints with
     * getInt.
     */
    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("from")) {
        String from = (String) arguments.get("from");
        __result.putString("from", from);
      }
      if (arguments.containsKey("id")) {
        String id = (String) arguments.get("id");
        __result.putString("id", id);
      }
      if (arguments.containsKey("reselectuserids")) {
        String reselectuserids = (String) arguments.get("reselectuserids");
        __result.putString("reselectuserids", reselectuserids);
      }
      if (arguments.containsKey("assignedUsersCount")) {
        int assignedUsersCount = (int) arguments.get("assignedUsersCount");
        __result.putInt("assignedUsersCount", assignedUsersCount);
      }
      if (arguments.containsKey("userRejectedQues")) {
        int userRejectedQues = (int) arguments.get("userRejectedQues");
        __result.putInt("userRejectedQues", userRejectedQues);
      }
      if (arguments.containsKey("assignedzuryUserid")) {
        String assignedzuryUserid = (String) arguments.get("assignedzuryUserid");
        __result.putString("assignedzuryUserid", assignedzuryUserid);
      }
      if (arguments.containsKey("inviteusers")) {
        int inviteusers = (int) arguments.get("inviteusers");
        __result.putInt("inviteusers", inviteusers);
      }
      if (arguments.containsKey("islive")) {
        int islive = (int) arguments.get("islive");
        __result.putInt("islive", islive);
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getFrom() {
      return (String) arguments.get("from");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getId() {
      return (String) arguments.get("id");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getReselectuserids() {
      return (String) arguments.get("reselectuserids");
    }

    /**
     * The int getters unbox the stored Integer; the constructor sets each key, so unboxing never
     * meets null.
     */
    @SuppressWarnings("unchecked")
    public int getAssignedUsersCount() {
      return (int) arguments.get("assignedUsersCount");
    }

    @SuppressWarnings("unchecked")
    public int getUserRejectedQues() {
      return (int) arguments.get("userRejectedQues");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getAssignedzuryUserid() {
      return (String) arguments.get("assignedzuryUserid");
    }

    @SuppressWarnings("unchecked")
    public int getInviteusers() {
      return (int) arguments.get("inviteusers");
    }

    @SuppressWarnings("unchecked")
    public int getIslive() {
      return (int) arguments.get("islive");
    }

    /**
     * Walks the eight keys in declaration order, comparing presence and then value, and finishes
     * with the action id; two objects built from the same eight values are equal.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionQuestionMainTabFragment2ToZudgeOptionsMainTabFragment2 that = (ActionQuestionMainTabFragment2ToZudgeOptionsMainTabFragment2) object;
      if (arguments.containsKey("from") != that.arguments.containsKey("from")) {
        return false;
      }
      if (getFrom() != null ? !getFrom().equals(that.getFrom()) : that.getFrom() != null) {
        return false;
      }
      if (arguments.containsKey("id") != that.arguments.containsKey("id")) {
        return false;
      }
      if (getId() != null ? !getId().equals(that.getId()) : that.getId() != null) {
        return false;
      }
      if (arguments.containsKey("reselectuserids") != that.arguments.containsKey("reselectuserids")) {
        return false;
      }
      if (getReselectuserids() != null ? !getReselectuserids().equals(that.getReselectuserids()) : that.getReselectuserids() != null) {
        return false;
      }
      if (arguments.containsKey("assignedUsersCount") != that.arguments.containsKey("assignedUsersCount")) {
        return false;
      }
      if (getAssignedUsersCount() != that.getAssignedUsersCount()) {
        return false;
      }
      if (arguments.containsKey("userRejectedQues") != that.arguments.containsKey("userRejectedQues")) {
        return false;
      }
      if (getUserRejectedQues() != that.getUserRejectedQues()) {
        return false;
      }
      if (arguments.containsKey("assignedzuryUserid") != that.arguments.containsKey("assignedzuryUserid")) {
        return false;
      }
      if (getAssignedzuryUserid() != null ? !getAssignedzuryUserid().equals(that.getAssignedzuryUserid()) : that.getAssignedzuryUserid() != null) {
        return false;
      }
      if (arguments.containsKey("inviteusers") != that.arguments.containsKey("inviteusers")) {
        return false;
      }
      if (getInviteusers() != that.getInviteusers()) {
        return false;
      }
      if (arguments.containsKey("islive") != that.arguments.containsKey("islive")) {
        return false;
      }
      if (getIslive() != that.getIslive()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    /**
     * Example of an int term: with every other value fixed, raising assignedUsersCount by 1 raises
     * the final hash by 31^5 = 28629151 (modulo int wrap-around), because five more terms, ending
     * with the action id, are folded in after it.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getFrom() != null ? getFrom().hashCode() : 0);
      result = 31 * result + (getId() != null ? getId().hashCode() : 0);
      result = 31 * result + (getReselectuserids() != null ? getReselectuserids().hashCode() : 0);
      result = 31 * result + getAssignedUsersCount();
      result = 31 * result + getUserRejectedQues();
      result = 31 * result + (getAssignedzuryUserid() != null ? getAssignedzuryUserid().hashCode() : 0);
      result = 31 * result + getInviteusers();
      result = 31 * result + getIslive();
      result = 31 * result + getActionId();
      return result;
    }

    /**
     * Prints all eight values after the action id.
     */
    @Override
    public String toString() {
      return "ActionQuestionMainTabFragment2ToZudgeOptionsMainTabFragment2(actionId=" + getActionId() + "){"
          + "from=" + getFrom()
          + ", id=" + getId()
          + ", reselectuserids=" + getReselectuserids()
          + ", assignedUsersCount=" + getAssignedUsersCount()
          + ", userRejectedQues=" + getUserRejectedQues()
          + ", assignedzuryUserid=" + getAssignedzuryUserid()
          + ", inviteusers=" + getInviteusers()
          + ", islive=" + getIslive()
          + "}";
    }

    /**
     * Fixed id of the options action.
     */
    @Override
    public int getActionId() {
      return R.id.action_questionMainTabFragment2_to_zudgeOptionsMainTabFragment2;
    }
  }

  /**
   * Same eight-slot layout as the options class, with maxtime as the last int in place of islive
   * and its own action id.
   */
  public static class ActionQuestionMainTabFragment2ToZuryAssignedFragment2 implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * Checks each String just before storing it. As in the options class, a null
     * assignedzuryUserid is detected after five entries are stored, and the object is dropped.
     */
    private ActionQuestionMainTabFragment2ToZuryAssignedFragment2(@NonNull String from,
        @NonNull String id, @NonNull String reselectuserids, int assignedUsersCount,
        int userRejectedQues, @NonNull String assignedzuryUserid, int inviteusers, int maxtime) {
      if (from == null) {
        throw new IllegalArgumentException("Argument \"from\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("from", from);
      if (id == null) {
        throw new IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("id", id);
      if (reselectuserids == null) {
        throw new IllegalArgumentException("Argument \"reselectuserids\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("reselectuserids", reselectuserids);
      this.arguments.put("assignedUsersCount", assignedUsersCount);
      this.arguments.put("userRejectedQues", userRejectedQues);
      if (assignedzuryUserid == null) {
        throw new IllegalArgumentException("Argument \"assignedzuryUserid\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("assignedzuryUserid", assignedzuryUserid);
      this.arguments.put("inviteusers", inviteusers);
      // maxtime is boxed like the other ints; no bounds are applied, so zero or negative values
      // pass through.
      this.arguments.put("maxtime", maxtime);
    }

    /**
     * Returns this for chaining; null throws and keeps the earlier from.
     */
    @NonNull
    public ActionQuestionMainTabFragment2ToZuryAssignedFragment2 setFrom(@NonNull String from) {
      if (from == null) {
        throw new IllegalArgumentException("Argument \"from\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("from", from);
      return this;
    }

    /**
     * Reject-then-replace for id.
     */
    @NonNull
    public ActionQuestionMainTabFragment2ToZuryAssignedFragment2 setId(@NonNull String id) {
      if (id == null) {
        throw new IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("id", id);
      return this;
    }

    @NonNull
    public ActionQuestionMainTabFragment2ToZuryAssignedFragment2 setReselectuserids(
        @NonNull String reselectuserids) {
      if (reselectuserids == null) {
        throw new IllegalArgumentException("Argument \"reselectuserids\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("reselectuserids", reselectuserids);
      return this;
    }

    @NonNull
    public ActionQuestionMainTabFragment2ToZuryAssignedFragment2 setAssignedUsersCount(
        int assignedUsersCount) {
      this.arguments.put("assignedUsersCount", assignedUsersCount);
      return this;
    }

    @NonNull
    public ActionQuestionMainTabFragment2ToZuryAssignedFragment2 setUserRejectedQues(
        int userRejectedQues) {
      this.arguments.put("userRejectedQues", userRejectedQues);
      return this;
    }

    @NonNull
    public ActionQuestionMainTabFragment2ToZuryAssignedFragment2 setAssignedzuryUserid(
        @NonNull String assignedzuryUserid) {
      if (assignedzuryUserid == null) {
        throw new IllegalArgumentException("Argument \"assignedzuryUserid\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("assignedzuryUserid", assignedzuryUserid);
      return this;
    }

    @NonNull
    public ActionQuestionMainTabFragment2ToZuryAssignedFragment2 setInviteusers(int inviteusers) {
      this.arguments.put("inviteusers", inviteusers);
      return this;
    }

    /**
     * Plain overwrite of maxtime.
     */
    @NonNull
    public ActionQuestionMainTabFragment2ToZuryAssignedFragment2 setMaxtime(int maxtime) {
      this.arguments.put("maxtime", maxtime);
      return this;
    }

    /**
     * Returns a fresh Bundle per call; maxtime goes in with putInt under "maxtime", so the
     * destination must read it with getInt.
     */
    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("from")) {
        String from = (String) arguments.get("from");
        __result.putString("from", from);
      }
      if (arguments.containsKey("id")) {
        String id = (String) arguments.get("id");
        __result.putString("id", id);
      }
      if (arguments.containsKey("reselectuserids")) {
        String reselectuserids = (String) arguments.get("reselectuserids");
        __result.putString("reselectuserids", reselectuserids);
      }
      if (arguments.containsKey("assignedUsersCount")) {
        int assignedUsersCount = (int) arguments.get("assignedUsersCount");
        __result.putInt("assignedUsersCount", assignedUsersCount);
      }
      if (arguments.containsKey("userRejectedQues")) {
        int userRejectedQues = (int) arguments.get("userRejectedQues");
        __result.putInt("userRejectedQues", userRejectedQues);
      }
      if (arguments.containsKey("assignedzuryUserid")) {
        String assignedzuryUserid = (String) arguments.get("assignedzuryUserid");
        __result.putString("assignedzuryUserid", assignedzuryUserid);
      }
      if (arguments.containsKey("inviteusers")) {
        int inviteusers = (int) arguments.get("inviteusers");
        __result.putInt("inviteusers", inviteusers);
      }
      if (arguments.containsKey("maxtime")) {
        int maxtime = (int) arguments.get("maxtime");
        __result.putInt("maxtime", maxtime);
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getFrom() {
      return (String) arguments.get("from");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getId() {
      return (String) arguments.get("id");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getReselectuserids() {
      return (String) arguments.get("reselectuserids");
    }

    @SuppressWarnings("unchecked")
    public int getAssignedUsersCount() {
      return (int) arguments.get("assignedUsersCount");
    }

    @SuppressWarnings("unchecked")
    public int getUserRejectedQues() {
      return (int) arguments.get("userRejectedQues");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getAssignedzuryUserid() {
      return (String) arguments.get("assignedzuryUserid");
    }

    @SuppressWarnings("unchecked")
    public int getInviteusers() {
      return (int) arguments.get("inviteusers");
    }

    /**
     * Unboxes maxtime, which is never null because the constructor always stores it.
     */
    @SuppressWarnings("unchecked")
    public int getMaxtime() {
      return (int) arguments.get("maxtime");
    }

    /**
     * Same walk as the options class, with maxtime compared where that class compares islive; the
     * exact-class test keeps the two sibling types unequal even when all their values match.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionQuestionMainTabFragment2ToZuryAssignedFragment2 that = (ActionQuestionMainTabFragment2ToZuryAssignedFragment2) object;
      if (arguments.containsKey("from") != that.arguments.containsKey("from")) {
        return false;
      }
      if (getFrom() != null ? !getFrom().equals(that.getFrom()) : that.getFrom() != null) {
        return false;
      }
      if (arguments.containsKey("id") != that.arguments.containsKey("id")) {
        return false;
      }
      if (getId() != null ? !getId().equals(that.getId()) : that.getId() != null) {
        return false;
      }
      if (arguments.containsKey("reselectuserids") != that.arguments.containsKey("reselectuserids")) {
        return false;
      }
      if (getReselectuserids() != null ? !getReselectuserids().equals(that.getReselectuserids()) : that.getReselectuserids() != null) {
        return false;
      }
      if (arguments.containsKey("assignedUsersCount") != that.arguments.containsKey("assignedUsersCount")) {
        return false;
      }
      if (getAssignedUsersCount() != that.getAssignedUsersCount()) {
        return false;
      }
      if (arguments.containsKey("userRejectedQues") != that.arguments.containsKey("userRejectedQues")) {
        return false;
      }
      if (getUserRejectedQues() != that.getUserRejectedQues()) {
        return false;
      }
      if (arguments.containsKey("assignedzuryUserid") != that.arguments.containsKey("assignedzuryUserid")) {
        return false;
      }
      if (getAssignedzuryUserid() != null ? !getAssignedzuryUserid().equals(that.getAssignedzuryUserid()) : that.getAssignedzuryUserid() != null) {
        return false;
      }
      if (arguments.containsKey("inviteusers") != that.arguments.containsKey("inviteusers")) {
        return false;
      }
      if (getInviteusers() != that.getInviteusers()) {
        return false;
      }
      if (arguments.containsKey("maxtime") != that.arguments.containsKey("maxtime")) {
        return false;
      }
      if (getMaxtime() != that.getMaxtime()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    /**
     * Hashes the eight values, then the action id. The options class hashes its values the same
     * way, so objects of the two classes holding identical values differ in hash only through the
     * action id term.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getFrom() != null ? getFrom().hashCode() : 0);
      result = 31 * result + (getId() != null ? getId().hashCode() : 0);
      result = 31 * result + (getReselectuserids() != null ? getReselectuserids().hashCode() : 0);
      result = 31 * result + getAssignedUsersCount();
      result = 31 * result + getUserRejectedQues();
      result = 31 * result + (getAssignedzuryUserid() != null ? getAssignedzuryUserid().hashCode() : 0);
      result = 31 * result + getInviteusers();
      result = 31 * result + getMaxtime();
      result = 31 * result + getActionId();
      return result;
    }

    /**
     * Logs the action id and the eight values.
     */
    @Override
    public String toString() {
      return "ActionQuestionMainTabFragment2ToZuryAssignedFragment2(actionId=" + getActionId() + "){"
          + "from=" + getFrom()
          + ", id=" + getId()
          + ", reselectuserids=" + getReselectuserids()
          + ", assignedUsersCount=" + getAssignedUsersCount()
          + ", userRejectedQues=" + getUserRejectedQues()
          + ", assignedzuryUserid=" + getAssignedzuryUserid()
          + ", inviteusers=" + getInviteusers()
          + ", maxtime=" + getMaxtime()
          + "}";
    }

    /**
     * Fixed id for the zuryAssignedFragment2 action.
     */
    @Override
    public int getActionId() {
      return R.id.action_questionMainTabFragment2_to_zuryAssignedFragment2;
    }
  }

  /**
   * One-argument directions holding a non-null from string for the privacy-policy action.
   */
  public static class ActionQuestionMainTabFragment2ToPrivacyPolicy2 implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * Rejects null, so the map always holds a String under "from".
     */
    private ActionQuestionMainTabFragment2ToPrivacyPolicy2(@NonNull String from) {
      if (from == null) {
        throw new IllegalArgumentException("Argument \"from\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("from", from);
    }

    /**
     * Replaces from and returns this; null throws first.
     */
    @NonNull
    public ActionQuestionMainTabFragment2ToPrivacyPolicy2 setFrom(@NonNull String from) {
      if (from == null) {
        throw new IllegalArgumentException("Argument \"from\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("from", from);
      return this;
    }

    /**
     * Single-entry Bundle, rebuilt on every call.
     */
    @SuppressWarnings("unchecked")
    @Override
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
     * Requires the exact class, an equal from and an equal action id; a link-page directions
     * object with the same from is never equal to this one.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionQuestionMainTabFragment2ToPrivacyPolicy2 that = (ActionQuestionMainTabFragment2ToPrivacyPolicy2) object;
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
     * With from "a" (97): 31 + 97 = 128, then 128 * 31 + actionId, which is 3968 plus the id.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getFrom() != null ? getFrom().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    /**
     * Shows the action id and from.
     */
    @Override
    public String toString() {
      return "ActionQuestionMainTabFragment2ToPrivacyPolicy2(actionId=" + getActionId() + "){"
          + "from=" + getFrom()
          + "}";
    }

    /**
     * Fixed id for the privacy-policy action.
     */
    @Override
    public int getActionId() {
      return R.id.action_questionMainTabFragment2_to_privacyPolicy2;
    }
  }

  /**
   * Same single-string shape as the privacy-policy class; only the type and the action id differ.
   */
  public static class ActionQuestionMainTabFragment2ToLinkOpenPage implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * A null from throws before anything is stored.
     */
    private ActionQuestionMainTabFragment2ToLinkOpenPage(@NonNull String from) {
      if (from == null) {
        throw new IllegalArgumentException("Argument \"from\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("from", from);
    }

    /**
     * Chains by returning this; rejects null before replacing.
     */
    @NonNull
    public ActionQuestionMainTabFragment2ToLinkOpenPage setFrom(@NonNull String from) {
      if (from == null) {
        throw new IllegalArgumentException("Argument \"from\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("from", from);
      return this;
    }

    /**
     * Copies from into a new Bundle; the guard always passes.
     */
    @SuppressWarnings("unchecked")
    @Override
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
     * getClass equality keeps this type apart from the privacy-policy type, even though both hold
     * only a from value.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionQuestionMainTabFragment2ToLinkOpenPage that = (ActionQuestionMainTabFragment2ToLinkOpenPage) object;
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
     * Same two-step hash as the privacy-policy class, so for equal from values the two hashes
     * differ only by the difference between their action ids.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getFrom() != null ? getFrom().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    /**
     * Shows the action id and from, for logs.
     */
    @Override
    public String toString() {
      return "ActionQuestionMainTabFragment2ToLinkOpenPage(actionId=" + getActionId() + "){"
          + "from=" + getFrom()
          + "}";
    }

    /**
     * Fixed id for the link-page action.
     */
    @Override
    public int getActionId() {
      return R.id.action_questionMainTabFragment2_to_linkOpenPage;
    }
  }
}
