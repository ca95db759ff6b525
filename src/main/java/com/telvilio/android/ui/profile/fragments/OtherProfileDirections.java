/*
 * Builds the navigation requests that leave the OtherProfile screen. Each public static factory
 * either builds one of three nested action classes or forwards to ZzGraphDirections for a global
 * action. Each nested class keeps its arguments in a private HashMap, rejects null Strings in its
 * constructor and setters, and lets callers chain setters that overwrite values in place. A
 * navigator reads getActionId for the target and getArguments for a new Bundle built from that
 * map. equals, hashCode and toString all go through the same typed getters.
 */
package com.telvilio.android.ui.profile.fragments;

import android.os.Bundle;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.telvilio.android.R;
import com.telvilio.android.ZzGraphDirections;

import java.util.HashMap;

/**
 * Holds the navigation actions that leave OtherProfile. Each factory returns a NavDirections
 * carrying an action id plus its arguments. The private constructor keeps the class from being
 * instantiated.
 */
public class OtherProfileDirections {
  private OtherProfileDirections() {
  }

  /**
   * All four String arguments must be non-null, or construction throws IllegalArgumentException.
   * mQueId and msecnd are primitives and so are always present.
   */
  @NonNull
  public static ActionOtherProfileToMyZZHistoryDetailsFragment actionOtherProfileToMyZZHistoryDetailsFragment(
      @NonNull String mFrom, int mQueId, long msecnd, @NonNull String isliveAudience,
      @NonNull String assignusers, @NonNull String zuryUserid) {
    // The arguments pass straight to the private constructor, which does all the null checks. The
    // factory adds none of its own.
    return new ActionOtherProfileToMyZZHistoryDetailsFragment(mFrom, mQueId, msecnd, isliveAudience, assignusers, zuryUserid);
  }

  @NonNull
  public static ActionOtherProfileToLike actionOtherProfileToLike(@NonNull String queID,
      @NonNull String liketype) {
    // A null queID or liketype surfaces here as an IllegalArgumentException from the constructor,
    // with the argument's name in the message.
    return new ActionOtherProfileToLike(queID, liketype);
  }

  @NonNull
  public static ActionOtherProfileToComment2 actionOtherProfileToComment2(
      @NonNull String quesid, @NonNull String commenttype, @NonNull String ansid) {
    // The constructor checks quesid, then commenttype, then ansid, so when several are null the
    // message names the first.
    return new ActionOtherProfileToComment2(quesid, commenttype, ansid);
  }

  /**
   * Delegates to ZzGraphDirections, so this action is defined once at graph level rather than on
   * this fragment.
   */
  @NonNull
  public static NavDirections actionGlobalQuestionMainTabFragment2() {
    return ZzGraphDirections.actionGlobalQuestionMainTabFragment2();
  }

  /**
   * Like the other global action, this returns whatever ZzGraphDirections builds, so its action id
   * and arguments are defined there.
   */
  @NonNull
  public static NavDirections actionGlobalUserChat() {
    return ZzGraphDirections.actionGlobalUserChat();
  }

  /**
   * Instances are mutable. Each setter changes this object and returns it, so every caller sharing
   * the object sees later changes, and its hashCode changes with them.
   */
  public static class ActionOtherProfileToMyZZHistoryDetailsFragment implements NavDirections {
    /**
     * Raw HashMap keyed by the same names the Bundle uses. The int and long values are stored
     * boxed and unboxed again by casts on read.
     */
    private final HashMap arguments = new HashMap();

    private ActionOtherProfileToMyZZHistoryDetailsFragment(@NonNull String mFrom, int mQueId,
        long msecnd, @NonNull String isliveAudience, @NonNull String assignusers,
        @NonNull String zuryUserid) {
      // Each String is checked before it is stored. A null therefore aborts construction, and no
      // partly filled instance ever escapes.
      if (mFrom == null) {
        throw new IllegalArgumentException("Argument \"mFrom\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("mFrom", mFrom);
      // mQueId is boxed as Integer and msecnd as Long. The getters cast back with (int) and
      // (long), so any other boxed type under these keys would fail on read with
      // ClassCastException.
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
     * Replaces the stored mFrom after the same null check the constructor makes. A rejected call
     * leaves the previous value in place.
     */
    @NonNull
    public ActionOtherProfileToMyZZHistoryDetailsFragment setMFrom(@NonNull String mFrom) {
      if (mFrom == null) {
        throw new IllegalArgumentException("Argument \"mFrom\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("mFrom", mFrom);
      return this;
    }

    /**
     * Any int is stored, including zero and negative values. No range is checked.
     */
    @NonNull
    public ActionOtherProfileToMyZZHistoryDetailsFragment setMQueId(int mQueId) {
      this.arguments.put("mQueId", mQueId);
      return this;
    }

    /**
     * Stored boxed as a Long, which getArguments and getMsecnd unbox again with a (long) cast.
     */
    @NonNull
    public ActionOtherProfileToMyZZHistoryDetailsFragment setMsecnd(long msecnd) {
      this.arguments.put("msecnd", msecnd);
      return this;
    }

    /**
     * The null check comes before the put, so the earlier value survives a failed call.
     */
    @NonNull
    public ActionOtherProfileToMyZZHistoryDetailsFragment setIsliveAudience(
        @NonNull String isliveAudience) {
      if (isliveAudience == null) {
        throw new IllegalArgumentException("Argument \"isliveAudience\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("isliveAudience", isliveAudience);
      return this;
    }

    /**
     * Same rule as setIsliveAudience: a null throws and the stored value stays as it was.
     */
    @NonNull
    public ActionOtherProfileToMyZZHistoryDetailsFragment setAssignusers(
        @NonNull String assignusers) {
      if (assignusers == null) {
        throw new IllegalArgumentException("Argument \"assignusers\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("assignusers", assignusers);
      return this;
    }

    /**
     * Returns this on success, so calls can chain, e.g.
     * factory(...).setZuryUserid("9").setMQueId(3).
     */
    @NonNull
    public ActionOtherProfileToMyZZHistoryDetailsFragment setZuryUserid(
        @NonNull String zuryUserid) {
      if (zuryUserid == null) {
        throw new IllegalArgumentException("Argument \"zuryUserid\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("zuryUserid", zuryUserid);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      // Copies only the keys present into a fresh Bundle. The destination must read each key with
      // the matching type: reading msecnd with getInt yields 0, not the stored long.
      Bundle __result = new Bundle();
      // Every one of these containsKey checks is true, because the constructor puts all six keys
      // and nothing removes them.
      if (arguments.containsKey("mFrom")) {
        String mFrom = (String) arguments.get("mFrom");
        __result.putString("mFrom", mFrom);
      }
      if (arguments.containsKey("mQueId")) {
        // The cast unboxes the stored Integer so that putInt receives a primitive int.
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

    @Override
    @IdRes
    public int getActionId() {
      // Must name an action declared in the navigation graph. It is also part of equals and
      // hashCode, so two actions with identical arguments but different ids are unequal.
      return R.id.action_OtherProfile_to_myZZHistoryDetailsFragment;
    }

    /**
     * Never null, because the constructor and setMFrom both throw before a null could be stored.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public String getMFrom() {
      return (String) arguments.get("mFrom");
    }

    @SuppressWarnings("unchecked")
    public int getMQueId() {
      // The unboxing cast would throw NullPointerException on a missing key. The constructor
      // always puts this key and the setter only replaces it, so it is never missing.
      return (int) arguments.get("mQueId");
    }

    @SuppressWarnings("unchecked")
    public long getMsecnd() {
      // Unboxes the Long stored by the constructor or setMsecnd. The key is always present, so
      // there is never a null to unbox.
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
     * Compares key by key: first whether both objects hold or both lack the key, then the values,
     * and last the action ids. The first mismatch returns false.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      // Comparing with getClass rather than instanceof means an instance of a subclass never
      // equals an instance of this class.
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionOtherProfileToMyZZHistoryDetailsFragment that = (ActionOtherProfileToMyZZHistoryDetailsFragment) object;
      if (arguments.containsKey("mFrom") != that.arguments.containsKey("mFrom")) {
        return false;
      }
      // The String comparison is null-safe: two nulls count as equal, and one null against a value
      // does not.
      if (getMFrom() != null ? !getMFrom().equals(that.getMFrom()) : that.getMFrom() != null) {
        return false;
      }
      if (arguments.containsKey("mQueId") != that.arguments.containsKey("mQueId")) {
        return false;
      }
      // Primitives are compared after unboxing, so 7 matches 7 whichever Integer objects hold
      // them.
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
      // Two actions with identical arguments still differ if their action ids differ.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int __result = 1;
      // Combines each argument with multiplier 31 and then the action id, using the same fields as
      // equals so that equal objects hash equally.
      __result = 31 * __result + (getMFrom() != null ? getMFrom().hashCode() : 0);
      __result = 31 * __result + getMQueId();
      // Folds the 64-bit msecnd into 32 bits as Long.hashCode does. For example, 0x1_0000_0001L
      // becomes (int) 0x1_0000_0000L, which is 0.
      __result = 31 * __result + (int) (getMsecnd() ^ (getMsecnd() >>> 32));
      __result = 31 * __result + (getIsliveAudience() != null ? getIsliveAudience().hashCode() : 0);
      __result = 31 * __result + (getAssignusers() != null ? getAssignusers().hashCode() : 0);
      __result = 31 * __result + (getZuryUserid() != null ? getZuryUserid().hashCode() : 0);
      __result = 31 * __result + getActionId();
      return __result;
    }

    @Override
    public String toString() {
      // Every getter is read live, so the text shows current values, e.g. ...{mFrom=a, mQueId=7,
      // msecnd=30, isliveAudience=b, ...}.
      return "ActionOtherProfileToMyZZHistoryDetailsFragment(actionId=" + getActionId() + "){"
          + "mFrom=" + getMFrom()
          + ", mQueId=" + getMQueId()
          + ", msecnd=" + getMsecnd()
          + ", isliveAudience=" + getIsliveAudience()
          + ", assignusers=" + getAssignusers()
          + ", zuryUserid=" + getZuryUserid()
          + "}";
    }
  }

  /**
   * Action to the like destination. Both queID and liketype are required non-null Strings.
   */
  public static class ActionOtherProfileToLike implements NavDirections {
    /**
     * Holds queID and liketype as Strings under those keys, which are also the Bundle keys.
     */
    private final HashMap arguments = new HashMap();

    private ActionOtherProfileToLike(@NonNull String queID, @NonNull String liketype) {
      if (queID == null) {
        throw new IllegalArgumentException("Argument \"queID\" is marked as non-null but was passed a null value.");
      }
      // queID is stored before liketype is checked. A null liketype still throws from the
      // constructor, so that half-filled instance is never returned.
      this.arguments.put("queID", queID);
      if (liketype == null) {
        throw new IllegalArgumentException("Argument \"liketype\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("liketype", liketype);
    }

    /**
     * Overwrites queID after a null check and returns this. liketype is left unchanged.
     */
    @NonNull
    public ActionOtherProfileToLike setQueID(@NonNull String queID) {
      if (queID == null) {
        throw new IllegalArgumentException("Argument \"queID\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("queID", queID);
      return this;
    }

    /**
     * Same pattern for liketype: a null throws, otherwise the value is replaced and this is
     * returned.
     */
    @NonNull
    public ActionOtherProfileToLike setLiketype(@NonNull String liketype) {
      if (liketype == null) {
        throw new IllegalArgumentException("Argument \"liketype\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("liketype", liketype);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      // Both keys are always present after construction, so the Bundle always carries two Strings.
      // Values are copied, so later setter calls leave an earlier Bundle as it was.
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

    @Override
    @IdRes
    public int getActionId() {
      // Must name an action in the navigation graph. It also feeds equals, hashCode and toString.
      return R.id.action_OtherProfile_to_like;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getQueID() {
      // The value is cast back to String. It is non-null because every write path rejects null.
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
      ActionOtherProfileToLike that = (ActionOtherProfileToLike) object;
      // Follows the same scheme as the other actions: presence and then a null-safe value
      // comparison for each key, then the action id.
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

    @Override
    public int hashCode() {
      // Example with queID "a" (hashCode 97) and liketype "b" (98): 31*1+97 gives 128, 31*128+98
      // gives 4066, and the result is 31*4066 plus the action id. int overflow wraps around, which
      // a hash tolerates.
      int __result = 1;
      __result = 31 * __result + (getQueID() != null ? getQueID().hashCode() : 0);
      __result = 31 * __result + (getLiketype() != null ? getLiketype().hashCode() : 0);
      __result = 31 * __result + getActionId();
      return __result;
    }

    @Override
    public String toString() {
      // Prints, for example, ActionOtherProfileToLike(actionId=<id>){queID=12, liketype=a}.
      return "ActionOtherProfileToLike(actionId=" + getActionId() + "){"
          + "queID=" + getQueID()
          + ", liketype=" + getLiketype()
          + "}";
    }
  }

  /**
   * Action to the comment2 destination. quesid, commenttype and ansid are all required non-null
   * Strings.
   */
  public static class ActionOtherProfileToComment2 implements NavDirections {
    /**
     * Maps the keys quesid, commenttype and ansid to non-null Strings. The same names are used as
     * Bundle keys.
     */
    private final HashMap arguments = new HashMap();

    private ActionOtherProfileToComment2(@NonNull String quesid, @NonNull String commenttype,
        @NonNull String ansid) {
      if (quesid == null) {
        throw new IllegalArgumentException("Argument \"quesid\" is marked as non-null but was passed a null value.");
      }
      // Each value is stored right after its own check. A later null still throws, so the partly
      // filled object is discarded.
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
     * Replaces quesid after a null check and returns this for chaining.
     */
    @NonNull
    public ActionOtherProfileToComment2 setQuesid(@NonNull String quesid) {
      if (quesid == null) {
        throw new IllegalArgumentException("Argument \"quesid\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("quesid", quesid);
      return this;
    }

    /**
     * A null commenttype throws and leaves the old value; otherwise the value is replaced.
     */
    @NonNull
    public ActionOtherProfileToComment2 setCommenttype(@NonNull String commenttype) {
      if (commenttype == null) {
        throw new IllegalArgumentException("Argument \"commenttype\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("commenttype", commenttype);
      return this;
    }

    /**
     * Same rule for ansid. The other two arguments stay as they were.
     */
    @NonNull
    public ActionOtherProfileToComment2 setAnsid(@NonNull String ansid) {
      if (ansid == null) {
        throw new IllegalArgumentException("Argument \"ansid\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("ansid", ansid);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Every key is filled by the constructor, so all three strings always reach the Bundle.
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
    @IdRes
    public int getActionId() {
      // Action id for the comment2 transition. It must exist in the navigation graph and takes
      // part in equals and hashCode.
      return R.id.action_OtherProfile_to_comment2;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getQuesid() {
      // Non-null for the same reason as the other getters: no write path stores a null.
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
      ActionOtherProfileToComment2 that = (ActionOtherProfileToComment2) object;
      // Checks run in the same order as hashCode: quesid, commenttype, ansid, then the action id.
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
      // Built from the same three Strings and action id that equals compares, so equal actions get
      // equal hashes.
      int __result = 1;
      __result = 31 * __result + (getQuesid() != null ? getQuesid().hashCode() : 0);
      __result = 31 * __result + (getCommenttype() != null ? getCommenttype().hashCode() : 0);
      __result = 31 * __result + (getAnsid() != null ? getAnsid().hashCode() : 0);
      __result = 31 * __result + getActionId();
      return __result;
    }

    @Override
    public String toString() {
      // Reads the live getters, so the text reflects setter calls made after construction.
      return "ActionOtherProfileToComment2(actionId=" + getActionId() + "){"
          + "quesid=" + getQuesid()
          + ", commenttype=" + getCommenttype()
          + ", ansid=" + getAnsid()
          + "}";
    }
  }
}
