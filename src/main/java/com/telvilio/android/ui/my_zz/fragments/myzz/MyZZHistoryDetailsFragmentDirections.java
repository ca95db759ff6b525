/*
 * Builds the navigation requests used to leave the history-details screen. Each static factory
 * returns a NavDirections that pairs one action resource id with the arguments that action needs.
 * Destinations that take no arguments get a plain ActionOnlyNavDirections, and the two global
 * actions are handed on to ZzGraphDirections. Every other destination gets a nested class that
 * keeps its values in a private HashMap keyed by argument name. A caller takes an object from a
 * factory, may adjust it with chained setters, and then hands it to the navigation controller,
 * which reads getActionId and getArguments. The constructor and every setter reject a null String
 * with IllegalArgumentException, so each map holds every key from construction onward.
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
 * A holder for static factories with no state of its own; each factory call returns a new object,
 * so changing one returned object through its setters never affects another.
 */
public class MyZZHistoryDetailsFragmentDirections {
  /**
   * Private, so the class is reached only through its static methods.
   */
  private MyZZHistoryDetailsFragmentDirections() {
  }

  /**
   * No arguments travel with this action; the returned object reports this action id and an empty
   * argument Bundle.
   */
  @NonNull
  public static NavDirections actionMyZZHistoryDetailsFragmentToLiveVideoStreamFragment() {
    // Builds a new object on every call; the caller cannot change the action id afterwards.
    return new ActionOnlyNavDirections(R.id.action_myZZHistoryDetailsFragment_to_liveVideoStreamFragment);
  }

  /**
   * Same shape as the live-stream action, but it targets the recorded-stream destination and
   * carries no arguments.
   */
  @NonNull
  public static NavDirections actionMyZZHistoryDetailsFragmentToRecordedStreamFragment() {
    return new ActionOnlyNavDirections(R.id.action_myZZHistoryDetailsFragment_to_recordedStreamFragment);
  }

  /**
   * The URL is required; a null fails here with IllegalArgumentException, before any Bundle is
   * built, instead of reaching the destination.
   */
  @NonNull
  public static ActionMyZZHistoryDetailsFragmentToVideoPreview actionMyZZHistoryDetailsFragmentToVideoPreview(
      @NonNull String mUrl) {
    return new ActionMyZZHistoryDetailsFragmentToVideoPreview(mUrl);
  }

  /**
   * Both values are required and are checked in the order queID then liketype, so if both are null
   * the exception names queID.
   */
  @NonNull
  public static ActionMyZZHistoryDetailsFragmentToLike actionMyZZHistoryDetailsFragmentToLike(
      @NonNull String queID, @NonNull String liketype) {
    return new ActionMyZZHistoryDetailsFragmentToLike(queID, liketype);
  }

  /**
   * All three Strings are required; they are checked in the order quesid, commenttype, ansid, and
   * the first null found is the one named in the exception.
   */
  @NonNull
  public static ActionMyZZHistoryDetailsFragmentToComment2 actionMyZZHistoryDetailsFragmentToComment2(
      @NonNull String quesid, @NonNull String commenttype, @NonNull String ansid) {
    return new ActionMyZZHistoryDetailsFragmentToComment2(quesid, commenttype, ansid);
  }

  /**
   * Carries no arguments, so anything the destination needs must come from somewhere other than
   * this object.
   */
  @NonNull
  public static NavDirections actionMyZZHistoryDetailsFragmentToOtherProfile() {
    return new ActionOnlyNavDirections(R.id.action_myZZHistoryDetailsFragment_to_OtherProfile);
  }

  /**
   * Carries no arguments, like the other ActionOnlyNavDirections factories here.
   */
  @NonNull
  public static NavDirections actionMyZZHistoryDetailsFragmentToProfileFragment2() {
    return new ActionOnlyNavDirections(R.id.action_myZZHistoryDetailsFragment_to_profileFragment2);
  }

  /**
   * Takes eight values. The four Strings are null-checked in the order from, id, reselectuserids,
   * assignedzuryUserid. The four ints are stored without any range check, so 0 and negative values
   * pass through as given.
   */
  @NonNull
  public static ActionMyZZHistoryDetailsFragmentToZudgeOptionsMainTabFragment2 actionMyZZHistoryDetailsFragmentToZudgeOptionsMainTabFragment2(
      @NonNull String from, @NonNull String id, @NonNull String reselectuserids,
      int assignedUsersCount, int userRejectedQues, @NonNull String assignedzuryUserid,
      int inviteusers, int islive) {
    // Arguments are passed on in declaration order; the constructor stores each one under a key
    // spelled exactly like its parameter.
    return new ActionMyZZHistoryDetailsFragmentToZudgeOptionsMainTabFragment2(from, id, reselectuserids, assignedUsersCount, userRejectedQues, assignedzuryUserid, inviteusers, islive);
  }

  /**
   * Same parameter list as the previous factory except that the last int is maxtime rather than
   * islive, and it targets a different action id. Because the types match, calling the wrong one
   * of the two compiles but sends the user to the other destination.
   */
  @NonNull
  public static ActionMyZZHistoryDetailsFragmentToZuryAssignedFragment2 actionMyZZHistoryDetailsFragmentToZuryAssignedFragment2(
      @NonNull String from, @NonNull String id, @NonNull String reselectuserids,
      int assignedUsersCount, int userRejectedQues, @NonNull String assignedzuryUserid,
      int inviteusers, int maxtime) {
    return new ActionMyZZHistoryDetailsFragmentToZuryAssignedFragment2(from, id, reselectuserids, assignedUsersCount, userRejectedQues, assignedzuryUserid, inviteusers, maxtime);
  }

  /**
   * One required String; a null is refused with IllegalArgumentException.
   */
  @NonNull
  public static ActionMyZZHistoryDetailsFragmentToPrivacyPolicy2 actionMyZZHistoryDetailsFragmentToPrivacyPolicy2(
      @NonNull String from) {
    return new ActionMyZZHistoryDetailsFragmentToPrivacyPolicy2(from);
  }

  /**
   * Passes the global action through unchanged, so this screen offers whatever ZzGraphDirections
   * builds for it.
   */
  @NonNull
  public static NavDirections actionGlobalQuestionMainTabFragment2() {
    return ZzGraphDirections.actionGlobalQuestionMainTabFragment2();
  }

  /**
   * Delegates in the same way as the question-tab action above; this class adds nothing to the
   * returned object.
   */
  @NonNull
  public static NavDirections actionGlobalUserChat() {
    return ZzGraphDirections.actionGlobalUserChat();
  }

  /**
   * Holds a single required String under the key "mUrl" for the video-preview action.
   */
  public static class ActionMyZZHistoryDetailsFragmentToVideoPreview implements NavDirections {
    /**
     * Raw map from argument name to boxed value. The constructor stores every key, and setters
     * only overwrite them, never remove them, so every lookup below finds an entry.
     */
    private final HashMap arguments = new HashMap();

    private ActionMyZZHistoryDetailsFragmentToVideoPreview(@NonNull String mUrl) {
      // The check comes before the put, so a rejected value never reaches the map.
      if (mUrl == null) {
        throw new IllegalArgumentException("Argument \"mUrl\" is marked as non-null but was passed a null value.");
      }
      // From here on the key is present, which the containsKey tests in getArguments and equals
      // depend on.
      this.arguments.put("mUrl", mUrl);
    }

    @NonNull
    public ActionMyZZHistoryDetailsFragmentToVideoPreview setMUrl(@NonNull String mUrl) {
      // Validated before storing, so a failed call leaves the earlier URL in place and the object
      // still usable.
      if (mUrl == null) {
        throw new IllegalArgumentException("Argument \"mUrl\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("mUrl", mUrl);
      // Returning this lets several setter calls be chained onto the factory result.
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // A fresh Bundle is built on each call, so edits the receiver makes to it do not reach this
      // object, and later setter calls do not change Bundles already handed out.
      Bundle __result = new Bundle();
      // The constructor always stores mUrl, so this branch runs for every instance of this class.
      if (arguments.containsKey("mUrl")) {
        String mUrl = (String) arguments.get("mUrl");
        __result.putString("mUrl", mUrl);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // Constant for the class, and part of both equals and hashCode.
      return R.id.action_myZZHistoryDetailsFragment_to_videoPreview;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getMUrl() {
      // The unchecked cast is sound because only Strings are ever stored under this key, and the
      // value is never null, since both write paths reject null.
      return (String) arguments.get("mUrl");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      // Uses getClass rather than instanceof, so only an instance of exactly this class can
      // compare equal.
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionMyZZHistoryDetailsFragmentToVideoPreview that = (ActionMyZZHistoryDetailsFragmentToVideoPreview) object;
      // Key presence is compared before the value, so a missing key and a key mapped to null are
      // treated as different.
      if (arguments.containsKey("mUrl") != that.arguments.containsKey("mUrl")) {
        return false;
      }
      // A null-tolerant comparison: two nulls match, and a null against a non-null String does
      // not.
      if (getMUrl() != null ? !getMUrl().equals(that.getMUrl()) : that.getMUrl() != null) {
        return false;
      }
      // The action id is compared last; within one class it is a constant, so it never decides the
      // result here.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Starts at 1 and folds each field in with a factor of 31. For mUrl "a" (hash 97): 31*1+97 =
      // 128, then 128*31 = 3968, plus the action id. Equal objects give equal codes because the
      // same fields feed both methods.
      int result = 1;
      result = 31 * result + (getMUrl() != null ? getMUrl().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Debug text holding the action id and the full URL exactly as stored.
      return "ActionMyZZHistoryDetailsFragmentToVideoPreview(actionId=" + getActionId() + "){"
          + "mUrl=" + getMUrl()
          + "}";
    }
  }

  /**
   * Holds two required Strings, queID and liketype, for the like action.
   */
  public static class ActionMyZZHistoryDetailsFragmentToLike implements NavDirections {
    /**
     * Both keys are stored by the constructor and never removed, so lookups always succeed.
     */
    private final HashMap arguments = new HashMap();

    private ActionMyZZHistoryDetailsFragmentToLike(@NonNull String queID, @NonNull String liketype) {
      if (queID == null) {
        throw new IllegalArgumentException("Argument \"queID\" is marked as non-null but was passed a null value.");
      }
      // Stored right after its own check and before liketype is checked. If liketype is null the
      // constructor throws, and the partly filled object is never returned to anyone.
      this.arguments.put("queID", queID);
      if (liketype == null) {
        throw new IllegalArgumentException("Argument \"liketype\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("liketype", liketype);
    }

    @NonNull
    public ActionMyZZHistoryDetailsFragmentToLike setQueID(@NonNull String queID) {
      // The check comes before the put, so the previous queID survives a rejected call.
      if (queID == null) {
        throw new IllegalArgumentException("Argument \"queID\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("queID", queID);
      return this;
    }

    @NonNull
    public ActionMyZZHistoryDetailsFragmentToLike setLiketype(@NonNull String liketype) {
      // Same rule as setQueID, applied to liketype.
      if (liketype == null) {
        throw new IllegalArgumentException("Argument \"liketype\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("liketype", liketype);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // A new Bundle per call; entries are copied in the order queID, then liketype.
      Bundle __result = new Bundle();
      // Both keys exist from construction, so both branches run for every instance.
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

    @Override
    public int getActionId() {
      return R.id.action_myZZHistoryDetailsFragment_to_like;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getQueID() {
      // Never null, because the constructor and setQueID both refuse null.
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
      // The exact-class check keeps instances of the other nested classes from ever matching.
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionMyZZHistoryDetailsFragmentToLike that = (ActionMyZZHistoryDetailsFragmentToLike) object;
      // Each field is checked in two steps, first key presence and then the value; the first
      // mismatch returns false.
      if (arguments.containsKey("queID") != that.arguments.containsKey("queID")) {
        return false;
      }
      if (getQueID() != null ? !getQueID().equals(that.getQueID()) : that.getQueID() != null) {
        return false;
      }
      if (arguments.containsKey("liketype") != that.arguments.containsKey("liketype")) {
        return false;
      }
      // The same null-tolerant pattern as queID, applied to liketype.
      if (getLiketype() != null ? !getLiketype().equals(that.getLiketype()) : that.getLiketype() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // For queID "a" (97) and liketype "b" (98): 31+97 = 128, 128*31+98 = 4066, then 4066*31 =
      // 126046, plus the action id. Swapping the two values changes the result, so field order
      // matters.
      int result = 1;
      result = 31 * result + (getQueID() != null ? getQueID().hashCode() : 0);
      result = 31 * result + (getLiketype() != null ? getLiketype().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Lists both values after the action id, in the same order the Bundle uses.
      return "ActionMyZZHistoryDetailsFragmentToLike(actionId=" + getActionId() + "){"
          + "queID=" + getQueID()
          + ", liketype=" + getLiketype()
          + "}";
    }
  }

  /**
   * Holds three required Strings, quesid, commenttype and ansid, for the comment action.
   */
  public static class ActionMyZZHistoryDetailsFragmentToComment2 implements NavDirections {
    /**
     * All three keys are stored at construction and only overwritten afterwards.
     */
    private final HashMap arguments = new HashMap();

    private ActionMyZZHistoryDetailsFragmentToComment2(@NonNull String quesid,
        @NonNull String commenttype, @NonNull String ansid) {
      if (quesid == null) {
        throw new IllegalArgumentException("Argument \"quesid\" is marked as non-null but was passed a null value.");
      }
      // Each value is stored right after its own check. A later null still throws, and the object
      // is discarded unfinished.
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
    public ActionMyZZHistoryDetailsFragmentToComment2 setQuesid(@NonNull String quesid) {
      // The check comes first, so a rejected value leaves the old quesid stored.
      if (quesid == null) {
        throw new IllegalArgumentException("Argument \"quesid\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("quesid", quesid);
      return this;
    }

    @NonNull
    public ActionMyZZHistoryDetailsFragmentToComment2 setCommenttype(@NonNull String commenttype) {
      // Same rule as setQuesid, applied to commenttype.
      if (commenttype == null) {
        throw new IllegalArgumentException("Argument \"commenttype\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("commenttype", commenttype);
      return this;
    }

    @NonNull
    public ActionMyZZHistoryDetailsFragmentToComment2 setAnsid(@NonNull String ansid) {
      // Same rule, applied to ansid.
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
      // Copies all three Strings into a new Bundle in the order quesid, commenttype, ansid.
      Bundle __result = new Bundle();
      // Each key is present from construction, so every branch below runs.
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

    @Override
    public int getActionId() {
      return R.id.action_myZZHistoryDetailsFragment_to_comment2;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getQuesid() {
      // Never null here; the unchecked cast holds because only Strings are stored.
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

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionMyZZHistoryDetailsFragmentToComment2 that = (ActionMyZZHistoryDetailsFragmentToComment2) object;
      // Compares presence and then value for each of the three fields in turn, returning false at
      // the first difference.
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
      // Last field check; reaching the action-id test means all three Strings matched.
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
      // Folds quesid, commenttype and ansid, then the action id, into result with a factor of 31
      // per step; int overflow simply wraps, which is harmless for a hash.
      int result = 1;
      result = 31 * result + (getQuesid() != null ? getQuesid().hashCode() : 0);
      result = 31 * result + (getCommenttype() != null ? getCommenttype().hashCode() : 0);
      result = 31 * result + (getAnsid() != null ? getAnsid().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Shows all three values in field order after the action id.
      return "ActionMyZZHistoryDetailsFragmentToComment2(actionId=" + getActionId() + "){"
          + "quesid=" + getQuesid()
          + ", commenttype=" + getCommenttype()
          + ", ansid=" + getAnsid()
          + "}";
    }
  }

  /**
   * Holds four Strings and four ints for the zudge-options tab action; the ints are kept as boxed
   * Integer values in the map.
   */
  public static class ActionMyZZHistoryDetailsFragmentToZudgeOptionsMainTabFragment2 implements NavDirections {
    /**
     * All eight keys are stored by the constructor, so none of the int getters below can meet a
     * missing key.
     */
    private final HashMap arguments = new HashMap();

    private ActionMyZZHistoryDetailsFragmentToZudgeOptionsMainTabFragment2(@NonNull String from,
        @NonNull String id, @NonNull String reselectuserids, int assignedUsersCount,
        int userRejectedQues, @NonNull String assignedzuryUserid, int inviteusers, int islive) {
      if (from == null) {
        throw new IllegalArgumentException("Argument \"from\" is marked as non-null but was passed a null value.");
      }
      // Strings are stored one at a time after their own check. If a later String is null the
      // constructor throws, and the partly filled map is dropped together with the object.
      this.arguments.put("from", from);
      if (id == null) {
        throw new IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("id", id);
      if (reselectuserids == null) {
        throw new IllegalArgumentException("Argument \"reselectuserids\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("reselectuserids", reselectuserids);
      // Autoboxed to Integer when stored; ints need no null check, because a primitive cannot be
      // null.
      this.arguments.put("assignedUsersCount", assignedUsersCount);
      this.arguments.put("userRejectedQues", userRejectedQues);
      if (assignedzuryUserid == null) {
        throw new IllegalArgumentException("Argument \"assignedzuryUserid\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("assignedzuryUserid", assignedzuryUserid);
      this.arguments.put("inviteusers", inviteusers);
      this.arguments.put("islive", islive);
    }

    @NonNull
    public ActionMyZZHistoryDetailsFragmentToZudgeOptionsMainTabFragment2 setFrom(@NonNull String from) {
      if (from == null) {
        throw new IllegalArgumentException("Argument \"from\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("from", from);
      return this;
    }

    @NonNull
    public ActionMyZZHistoryDetailsFragmentToZudgeOptionsMainTabFragment2 setId(@NonNull String id) {
      if (id == null) {
        throw new IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("id", id);
      return this;
    }

    @NonNull
    public ActionMyZZHistoryDetailsFragmentToZudgeOptionsMainTabFragment2 setReselectuserids(
        @NonNull String reselectuserids) {
      // Same null rule, applied to reselectuserids.
      if (reselectuserids == null) {
        throw new IllegalArgumentException("Argument \"reselectuserids\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("reselectuserids", reselectuserids);
      return this;
    }

    @NonNull
    public ActionMyZZHistoryDetailsFragmentToZudgeOptionsMainTabFragment2 setAssignedUsersCount(
        int assignedUsersCount) {
      // Any int is accepted, including negatives; the value is boxed on the way into the map.
      this.arguments.put("assignedUsersCount", assignedUsersCount);
      return this;
    }

    @NonNull
    public ActionMyZZHistoryDetailsFragmentToZudgeOptionsMainTabFragment2 setUserRejectedQues(
        int userRejectedQues) {
      this.arguments.put("userRejectedQues", userRejectedQues);
      return this;
    }

    @NonNull
    public ActionMyZZHistoryDetailsFragmentToZudgeOptionsMainTabFragment2 setAssignedzuryUserid(
        @NonNull String assignedzuryUserid) {
      // The only String setter that changes assignedzuryUserid; it refuses null like the others.
      if (assignedzuryUserid == null) {
        throw new IllegalArgumentException("Argument \"assignedzuryUserid\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("assignedzuryUserid", assignedzuryUserid);
      return this;
    }

    @NonNull
    public ActionMyZZHistoryDetailsFragmentToZudgeOptionsMainTabFragment2 setInviteusers(
        int inviteusers) {
      this.arguments.put("inviteusers", inviteusers);
      return this;
    }

    @NonNull
    public ActionMyZZHistoryDetailsFragmentToZudgeOptionsMainTabFragment2 setIslive(int islive) {
      // Overwrites islive with any int value; nothing here limits it to particular values.
      this.arguments.put("islive", islive);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // Builds a new Bundle using putString for the four Strings and putInt for the four ints, so
      // each value keeps its type in the Bundle.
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
        // The (int) cast unboxes the stored Integer; that would fail with NullPointerException on
        // a null entry, and no write path here ever stores one for this key.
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

    @Override
    public int getActionId() {
      return R.id.action_myZZHistoryDetailsFragment_to_zudgeOptionsMainTabFragment2;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getFrom() {
      // Never null, since both the constructor and setFrom reject null.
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
      // Unboxes the stored Integer; the constructor always puts this key, so the lookup cannot
      // come back null.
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

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      // Walks the eight fields in declaration order, comparing key presence and then value, and
      // returns at the first mismatch.
      ActionMyZZHistoryDetailsFragmentToZudgeOptionsMainTabFragment2 that = (ActionMyZZHistoryDetailsFragmentToZudgeOptionsMainTabFragment2) object;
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
      // Int fields are compared with != after unboxing, so there is no null branch here, unlike
      // the String fields.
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
      // The last field check; the islive values must match exactly.
      if (getIslive() != that.getIslive()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // For the int fields the value itself is added at each step. With every String hash at 0,
      // assignedUsersCount 2 and the other ints at 0, result reaches 1*31^3 = 29791 after the
      // three Strings, then 29791*31+2 = 923523, and continues from there. Overflow wraps
      // silently.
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

    @Override
    public String toString() {
      // Lists all eight values in declaration order, both Strings and ints.
      return "ActionMyZZHistoryDetailsFragmentToZudgeOptionsMainTabFragment2(actionId=" + getActionId() + "){"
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
  }

  /**
   * Same argument layout as the zudge-options class, except that the eighth value is maxtime and
   * the action id differs.
   */
  public static class ActionMyZZHistoryDetailsFragmentToZuryAssignedFragment2 implements NavDirections {
    /**
     * As in the other classes, all eight keys are present from construction onward.
     */
    private final HashMap arguments = new HashMap();

    private ActionMyZZHistoryDetailsFragmentToZuryAssignedFragment2(@NonNull String from,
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
      // Boxed to Integer on storage; any value is accepted.
      this.arguments.put("assignedUsersCount", assignedUsersCount);
      this.arguments.put("userRejectedQues", userRejectedQues);
      if (assignedzuryUserid == null) {
        throw new IllegalArgumentException("Argument \"assignedzuryUserid\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("assignedzuryUserid", assignedzuryUserid);
      this.arguments.put("inviteusers", inviteusers);
      // Stored under "maxtime", which is where the zudge-options class stores "islive"; a
      // destination reading "islive" from this Bundle would not find it there.
      this.arguments.put("maxtime", maxtime);
    }

    @NonNull
    public ActionMyZZHistoryDetailsFragmentToZuryAssignedFragment2 setFrom(@NonNull String from) {
      if (from == null) {
        throw new IllegalArgumentException("Argument \"from\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("from", from);
      return this;
    }

    @NonNull
    public ActionMyZZHistoryDetailsFragmentToZuryAssignedFragment2 setId(@NonNull String id) {
      if (id == null) {
        throw new IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("id", id);
      return this;
    }

    @NonNull
    public ActionMyZZHistoryDetailsFragmentToZuryAssignedFragment2 setReselectuserids(
        @NonNull String reselectuserids) {
      // Same null rule as setFrom, applied to reselectuserids.
      if (reselectuserids == null) {
        throw new IllegalArgumentException("Argument \"reselectuserids\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("reselectuserids", reselectuserids);
      return this;
    }

    @NonNull
    public ActionMyZZHistoryDetailsFragmentToZuryAssignedFragment2 setAssignedUsersCount(
        int assignedUsersCount) {
      this.arguments.put("assignedUsersCount", assignedUsersCount);
      return this;
    }

    @NonNull
    public ActionMyZZHistoryDetailsFragmentToZuryAssignedFragment2 setUserRejectedQues(
        int userRejectedQues) {
      this.arguments.put("userRejectedQues", userRejectedQues);
      return this;
    }

    @NonNull
    public ActionMyZZHistoryDetailsFragmentToZuryAssignedFragment2 setAssignedzuryUserid(
        @NonNull String assignedzuryUserid) {
      if (assignedzuryUserid == null) {
        throw new IllegalArgumentException("Argument \"assignedzuryUserid\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("assignedzuryUserid", assignedzuryUserid);
      return this;
    }

    @NonNull
    public ActionMyZZHistoryDetailsFragmentToZuryAssignedFragment2 setInviteusers(int inviteusers) {
      this.arguments.put("inviteusers", inviteusers);
      return this;
    }

    @NonNull
    public ActionMyZZHistoryDetailsFragmentToZuryAssignedFragment2 setMaxtime(int maxtime) {
      // Any int is accepted, including 0 and negatives; nothing here checks its range.
      this.arguments.put("maxtime", maxtime);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // Builds a new Bundle with the same typed puts as the zudge-options class, ending with
      // maxtime in place of islive.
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
      // Present from construction, so maxtime is always written to the Bundle.
      if (arguments.containsKey("maxtime")) {
        int maxtime = (int) arguments.get("maxtime");
        __result.putInt("maxtime", maxtime);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_myZZHistoryDetailsFragment_to_ZuryAssignedFragment2;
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

    @SuppressWarnings("unchecked")
    public int getMaxtime() {
      // Unboxes the stored Integer; the key always holds a non-null value.
      return (int) arguments.get("maxtime");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      // Compares fields in declaration order, presence first and then value, and stops at the
      // first difference.
      ActionMyZZHistoryDetailsFragmentToZuryAssignedFragment2 that = (ActionMyZZHistoryDetailsFragmentToZuryAssignedFragment2) object;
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
      // The field that sets this class apart from the zudge-options class; it is compared exactly
      // like the other ints.
      if (getMaxtime() != that.getMaxtime()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Same fold as the zudge-options hash, with maxtime in the eighth position; two objects
      // holding the same values but different action ids still hash differently.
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

    @Override
    public String toString() {
      // Prints all eight values, with maxtime last before the closing brace.
      return "ActionMyZZHistoryDetailsFragmentToZuryAssignedFragment2(actionId=" + getActionId() + "){"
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
  }

  /**
   * Holds a single required String, from, for the privacy-policy action.
   */
  public static class ActionMyZZHistoryDetailsFragmentToPrivacyPolicy2 implements NavDirections {
    /**
     * The one key is stored at construction and only overwritten afterwards.
     */
    private final HashMap arguments = new HashMap();

    private ActionMyZZHistoryDetailsFragmentToPrivacyPolicy2(@NonNull String from) {
      if (from == null) {
        throw new IllegalArgumentException("Argument \"from\" is marked as non-null but was passed a null value.");
      }
      // Stored only after the null check passes.
      this.arguments.put("from", from);
    }

    @NonNull
    public ActionMyZZHistoryDetailsFragmentToPrivacyPolicy2 setFrom(@NonNull String from) {
      // Rejects null before writing, so a failed call leaves the earlier value stored.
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
      // A new Bundle per call, holding one String entry.
      Bundle __result = new Bundle();
      // Always true for instances of this class, since the constructor stores the key.
      if (arguments.containsKey("from")) {
        String from = (String) arguments.get("from");
        __result.putString("from", from);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_myZZHistoryDetailsFragment_to_privacyPolicy2;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getFrom() {
      // Never null, since both write paths refuse null.
      return (String) arguments.get("from");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionMyZZHistoryDetailsFragmentToPrivacyPolicy2 that = (ActionMyZZHistoryDetailsFragmentToPrivacyPolicy2) object;
      // Presence is compared first, then the value, as in the other nested classes.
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

    @Override
    public int hashCode() {
      // For from "a" (97): 31+97 = 128, then 128*31 = 3968, plus the action id. This is the same
      // arithmetic as the video-preview class, and objects of the two classes still never compare
      // equal, because equals checks the exact class.
      int result = 1;
      result = 31 * result + (getFrom() != null ? getFrom().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Shows the action id and the from value.
      return "ActionMyZZHistoryDetailsFragmentToPrivacyPolicy2(actionId=" + getActionId() + "){"
          + "from=" + getFrom()
          + "}";
    }
  }
}
