/*
 * Builds the navigation requests that leave the OthersMyZZ screen. Static factories return
 * NavDirections objects: the action id picks a route in the navigation graph, and the Bundle
 * carries that route's arguments. Four routes take arguments, each through a nested class that
 * keeps its values in a private map, rejects null strings in its constructor and setters, and
 * copies the map into a fresh Bundle when getArguments is called. Two routes have no arguments and
 * use ActionOnlyNavDirections. The two global routes are handed straight to ZzGraphDirections. A
 * caller creates one object, may adjust it through the chained setters, and then passes it to a
 * NavController.
 */
package com.telvilio.android.ui.profile.fragments;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.telvilio.android.R;
import com.telvilio.android.ZzGraphDirections;

import java.util.HashMap;

public class OthersMyZZFragmentDirections {
  /**
   * The constructor is private, so this class is never instantiated and every route is reached
   * through one of its static methods.
   */
  private OthersMyZZFragmentDirections() {
  }

  /**
   * Every argument of this route must be given here. A null string makes the constructor throw
   * IllegalArgumentException, so no object is returned. mQueId and msecnd are primitives, cannot
   * be null and accept any int or long.
   */
  @NonNull
  public static ActionOtherMyZZFragmentToMyZZHistoryDetailsFragment actionOtherMyZZFragmentToMyZZHistoryDetailsFragment(
      @NonNull String mFrom, int mQueId, long msecnd, @NonNull String isliveAudience,
      @NonNull String assignusers, @NonNull String zuryUserid) {
    // Arguments are passed in the constructor's positional order. Four of them are Strings, so
    // swapping two would still compile but would file each value under the other's key.
    return new ActionOtherMyZZFragmentToMyZZHistoryDetailsFragment(mFrom,mQueId,msecnd,isliveAudience,assignusers,zuryUserid);
  }

  @NonNull
  public static ActionOtherMyZZFragmentToLike actionOtherMyZZFragmentToLike(
      @NonNull String queID, @NonNull String liketype) {
    return new ActionOtherMyZZFragmentToLike(queID,liketype);
  }

  @NonNull
  public static ActionOtherMyZZFragmentToComment2 actionOtherMyZZFragmentToComment2(
      @NonNull String quesid, @NonNull String commenttype, @NonNull String ansid) {
    // The order must match the constructor: quesid, commenttype, then ansid. All three are
    // Strings, so a wrong order compiles and goes unnoticed until the destination reads the
    // values.
    return new ActionOtherMyZZFragmentToComment2(quesid,commenttype,ansid);
  }

  @NonNull
  public static ActionOtherMyZZFragmentToOtherMyQFragment actionOtherMyZZFragmentToOtherMyQFragment(
      @NonNull String userID, @NonNull String userName) {
    return new ActionOtherMyZZFragmentToOtherMyQFragment(userID,userName);
  }

  /**
   * A route without arguments needs no nested class. ActionOnlyNavDirections holds only the action
   * id and reports an empty Bundle.
   */
  @NonNull
  public static NavDirections actionOtherMyZZFragmentToOtherProfile() {
    return new ActionOnlyNavDirections(R.id.action_otherMyZZFragment_to_OtherProfile);
  }

  @NonNull
  public static NavDirections actionOtherMyZZFragmentToProfileFragment2() {
    return new ActionOnlyNavDirections(R.id.action_otherMyZZFragment_to_profileFragment2);
  }

  /**
   * Global actions are not owned by this screen. This method and the next return whatever
   * ZzGraphDirections builds under the same name, so what those routes carry is set there, not
   * here.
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
   * Direction to the history-details destination with six arguments. The arguments map is the one
   * piece of state all members share. The constructor fills all six keys, the setters overwrite
   * single keys, and getArguments, the getters, equals, hashCode and toString all read from the
   * map.
   */
  public static class ActionOtherMyZZFragmentToMyZZHistoryDetailsFragment implements NavDirections {
    /**
     * Raw map from argument name to value. The int and long values are stored boxed as Integer and
     * Long, and the getters and getArguments unbox them by casting. The key strings become the
     * Bundle keys, so the receiving destination must look up the same strings.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Each string is checked just before it is stored. A null assignusers therefore throws after
     * mFrom, mQueId and msecnd are already in the map, but that half-filled object is never
     * returned. Every key is put here, so the later containsKey tests always find their key.
     */
    private ActionOtherMyZZFragmentToMyZZHistoryDetailsFragment(@NonNull String mFrom, int mQueId,
        long msecnd, @NonNull String isliveAudience, @NonNull String assignusers,
        @NonNull String zuryUserid) {
      if (mFrom == null) {
        throw new IllegalArgumentException("Argument \"mFrom\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("mFrom", mFrom);
      // Autoboxed to Integer. getMQueId casts it back with (int), which unboxes; if the key were
      // absent, that unboxing would throw a NullPointerException, but the constructor always
      // stores it.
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
     * Each setter overwrites one entry and returns this, so calls chain, as in
     * ...setMQueId(7).setMsecnd(0L). They change the object in place, and equals and hashCode
     * change with them, so an object should not be modified while it is a key in a hash-based
     * collection.
     */
    @NonNull
    public ActionOtherMyZZFragmentToMyZZHistoryDetailsFragment setMFrom(@NonNull String mFrom) {
      if (mFrom == null) {
        throw new IllegalArgumentException("Argument \"mFrom\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("mFrom", mFrom);
      return this;
    }

    @NonNull
    public ActionOtherMyZZFragmentToMyZZHistoryDetailsFragment setMQueId(int mQueId) {
      this.arguments.put("mQueId", mQueId);
      return this;
    }

    @NonNull
    public ActionOtherMyZZFragmentToMyZZHistoryDetailsFragment setMsecnd(long msecnd) {
      this.arguments.put("msecnd", msecnd);
      return this;
    }

    @NonNull
    public ActionOtherMyZZFragmentToMyZZHistoryDetailsFragment setIsliveAudience(
        @NonNull String isliveAudience) {
      if (isliveAudience == null) {
        throw new IllegalArgumentException("Argument \"isliveAudience\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("isliveAudience", isliveAudience);
      return this;
    }

    @NonNull
    public ActionOtherMyZZFragmentToMyZZHistoryDetailsFragment setAssignusers(
        @NonNull String assignusers) {
      if (assignusers == null) {
        throw new IllegalArgumentException("Argument \"assignusers\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("assignusers", assignusers);
      return this;
    }

    @NonNull
    public ActionOtherMyZZFragmentToMyZZHistoryDetailsFragment setZuryUserid(
        @NonNull String zuryUserid) {
      if (zuryUserid == null) {
        throw new IllegalArgumentException("Argument \"zuryUserid\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("zuryUserid", zuryUserid);
      return this;
    }

    /**
     * Builds a new Bundle on each call, so the Bundle reflects every setter applied so far, and
     * later edits to the Bundle do not reach the map. Each value is written with the typed put for
     * its declared type: strings with putString, mQueId with putInt and msecnd with putLong. The
     * receiver must read them with the matching typed getters.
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
        // Casting the Object to int casts it to Integer and then unboxes it. The value was stored
        // through autoboxing of an int, so the cast matches.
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

    /**
     * Two directions are equal only if they are the same class, hold the same keys, have equal
     * values under each key and share the action id. Strings use a null-tolerant comparison.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionOtherMyZZFragmentToMyZZHistoryDetailsFragment that = (ActionOtherMyZZFragmentToMyZZHistoryDetailsFragment) object;
      // Key presence is compared before the value. Objects built here always hold every key, so
      // this check can only differ for a map that lacks a key.
      if (arguments.containsKey("mFrom") != that.arguments.containsKey("mFrom")) {
        return false;
      }
      if (getMFrom() != null ? !getMFrom().equals(that.getMFrom()) : that.getMFrom() != null) {
        return false;
      }
      if (arguments.containsKey("mQueId") != that.arguments.containsKey("mQueId")) {
        return false;
      }
      // Both getters return unboxed primitives, so != compares the numbers themselves rather than
      // Integer or Long object identity.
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
      // Both sides are the same class, so both return the same constant id here and this check
      // never decides the result.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    /**
     * Folds each value into a running result: multiply by 31, then add the value's hash. Values
     * are taken in the order equals compares them, so equal objects get equal hashes. Null strings
     * add 0, and overflow wraps silently.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getMFrom() != null ? getMFrom().hashCode() : 0);
      result = 31 * result + getMQueId();
      // A long does not fit in an int, so its upper 32 bits are XORed into the lower 32 before the
      // cast. For msecnd = 0x100000005 the halves are 1 and 5, and the contribution is 5 ^ 1 = 4.
      result = 31 * result + (int) (getMsecnd() ^ (getMsecnd() >>> 32));
      result = 31 * result + (getIsliveAudience() != null ? getIsliveAudience().hashCode() : 0);
      result = 31 * result + (getAssignusers() != null ? getAssignusers().hashCode() : 0);
      result = 31 * result + (getZuryUserid() != null ? getZuryUserid().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    /**
     * Lists the action id and every argument in declaration order through the getters, so the text
     * shows the values as they stand when it is called.
     */
    @Override
    public String toString() {
      return "ActionOtherMyZZFragmentToMyZZHistoryDetailsFragment(actionId=" + getActionId() + "){"
          + "mFrom=" + getMFrom()
          + ", mQueId=" + getMQueId()
          + ", msecnd=" + getMsecnd()
          + ", isliveAudience=" + getIsliveAudience()
          + ", assignusers=" + getAssignusers()
          + ", zuryUserid=" + getZuryUserid()
          + "}";
    }

    /**
     * Resource id of the navigation action. NavController looks it up from the current destination
     * to find the target, so it must name an action defined in the graph.
     */
    @Override
    public int getActionId() {
      return R.id.action_otherMyZZFragment_to_myZZHistoryDetailsFragment;
    }
  }

  /**
   * Direction to the like destination with two required strings, queID and liketype. It follows
   * the same pattern as the history-details class, with fewer keys: map storage, null checks, a
   * Bundle copy and value-based equality.
   */
  public static class ActionOtherMyZZFragmentToLike implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionOtherMyZZFragmentToLike(@NonNull String queID, @NonNull String liketype) {
      if (queID == null) {
        throw new IllegalArgumentException("Argument \"queID\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("queID", queID);
      if (liketype == null) {
        throw new IllegalArgumentException("Argument \"liketype\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("liketype", liketype);
    }

    @NonNull
    public ActionOtherMyZZFragmentToLike setQueID(@NonNull String queID) {
      if (queID == null) {
        throw new IllegalArgumentException("Argument \"queID\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("queID", queID);
      return this;
    }

    @NonNull
    public ActionOtherMyZZFragmentToLike setLiketype(@NonNull String liketype) {
      if (liketype == null) {
        throw new IllegalArgumentException("Argument \"liketype\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("liketype", liketype);
      return this;
    }

    /**
     * Both values are strings, so each goes in with putString and the resulting Bundle has exactly
     * the two keys.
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

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionOtherMyZZFragmentToLike that = (ActionOtherMyZZFragmentToLike) object;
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
     * With two strings and the action id, the result is ((31 + h(queID)) * 31 + h(liketype)) * 31
     * + actionId, where h is String.hashCode and int arithmetic wraps on overflow.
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
      return "ActionOtherMyZZFragmentToLike(actionId=" + getActionId() + "){"
          + "queID=" + getQueID()
          + ", liketype=" + getLiketype()
          + "}";
    }

    @Override
    public int getActionId() {
      return R.id.action_otherMyZZFragment_to_like;
    }
  }

  /**
   * Direction to the comment2 destination with three required strings: quesid, commenttype and
   * ansid. Each is checked for null in the constructor and in its setter, so a stored value is
   * never null.
   */
  public static class ActionOtherMyZZFragmentToComment2 implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionOtherMyZZFragmentToComment2(@NonNull String quesid, @NonNull String commenttype,
        @NonNull String ansid) {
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

    @NonNull
    public ActionOtherMyZZFragmentToComment2 setQuesid(@NonNull String quesid) {
      if (quesid == null) {
        throw new IllegalArgumentException("Argument \"quesid\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("quesid", quesid);
      return this;
    }

    @NonNull
    public ActionOtherMyZZFragmentToComment2 setCommenttype(@NonNull String commenttype) {
      if (commenttype == null) {
        throw new IllegalArgumentException("Argument \"commenttype\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("commenttype", commenttype);
      return this;
    }

    @NonNull
    public ActionOtherMyZZFragmentToComment2 setAnsid(@NonNull String ansid) {
      if (ansid == null) {
        throw new IllegalArgumentException("Argument \"ansid\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("ansid", ansid);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // Copies the three strings into a new Bundle under their own names. The constructor filled
      // all three, so none of the containsKey tests skips.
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
     * Compares presence and value for quesid, commenttype and ansid in turn and returns at the
     * first difference, then compares the action id.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionOtherMyZZFragmentToComment2 that = (ActionOtherMyZZFragmentToComment2) object;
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
      return "ActionOtherMyZZFragmentToComment2(actionId=" + getActionId() + "){"
          + "quesid=" + getQuesid()
          + ", commenttype=" + getCommenttype()
          + ", ansid=" + getAnsid()
          + "}";
    }

    @Override
    public int getActionId() {
      return R.id.action_otherMyZZFragment_to_comment2;
    }
  }

  /**
   * Direction to the OtherMyQFragment destination with two required strings, userID and userName.
   * They are stored and copied the same way as in the other argument-carrying classes.
   */
  public static class ActionOtherMyZZFragmentToOtherMyQFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionOtherMyZZFragmentToOtherMyQFragment(@NonNull String userID,
        @NonNull String userName) {
      if (userID == null) {
        throw new IllegalArgumentException("Argument \"userID\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("userID", userID);
      if (userName == null) {
        throw new IllegalArgumentException("Argument \"userName\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("userName", userName);
    }

    /**
     * Replaces the stored userID and returns this for chaining. A null throws before the map
     * changes, so the earlier value stays in place.
     */
    @NonNull
    public ActionOtherMyZZFragmentToOtherMyQFragment setUserID(@NonNull String userID) {
      if (userID == null) {
        throw new IllegalArgumentException("Argument \"userID\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("userID", userID);
      return this;
    }

    @NonNull
    public ActionOtherMyZZFragmentToOtherMyQFragment setUserName(@NonNull String userName) {
      if (userName == null) {
        throw new IllegalArgumentException("Argument \"userName\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("userName", userName);
      return this;
    }

    /**
     * Writes userID and userName into a fresh Bundle as strings. Later changes through the setters
     * show up only in Bundles built after them.
     */
    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("userID")) {
        String userID = (String) arguments.get("userID");
        __result.putString("userID", userID);
      }
      if (arguments.containsKey("userName")) {
        String userName = (String) arguments.get("userName");
        __result.putString("userName", userName);
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getUserID() {
      return (String) arguments.get("userID");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getUserName() {
      return (String) arguments.get("userName");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionOtherMyZZFragmentToOtherMyQFragment that = (ActionOtherMyZZFragmentToOtherMyQFragment) object;
      if (arguments.containsKey("userID") != that.arguments.containsKey("userID")) {
        return false;
      }
      if (getUserID() != null ? !getUserID().equals(that.getUserID()) : that.getUserID() != null) {
        return false;
      }
      if (arguments.containsKey("userName") != that.arguments.containsKey("userName")) {
        return false;
      }
      if (getUserName() != null ? !getUserName().equals(that.getUserName()) : that.getUserName() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    /**
     * Same 31-based fold as the other classes, covering userID, userName and then the action id.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getUserID() != null ? getUserID().hashCode() : 0);
      result = 31 * result + (getUserName() != null ? getUserName().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionOtherMyZZFragmentToOtherMyQFragment(actionId=" + getActionId() + "){"
          + "userID=" + getUserID()
          + ", userName=" + getUserName()
          + "}";
    }

    /**
     * A fixed id, identical for every instance. It selects the graph action that leads toward
     * OtherMyQFragment.
     */
    @Override
    public int getActionId() {
      return R.id.action_otherMyZZFragment_to_otherMyQFragment;
    }
  }
}
