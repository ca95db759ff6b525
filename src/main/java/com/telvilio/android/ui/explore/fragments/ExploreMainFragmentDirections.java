/*
 * Builds the navigation requests that leave the explore main screen. Argument-free actions wrap a
 * bare action id in ActionOnlyNavDirections, the two graph-wide actions delegate to
 * ZzGraphDirections, and the remaining factories construct one of the nested classes that carry
 * typed arguments. Each nested class keeps its arguments in a private HashMap keyed by the exact
 * strings the destination reads, rejects null strings both at construction and in setters, and
 * copies the map into a new Bundle whenever the navigation framework calls getArguments. Setters
 * return the same object so calls can be chained before the result is handed to navigate. Equality
 * and hashing cover every argument value plus the action id.
 */
package com.telvilio.android.ui.explore.fragments;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.telvilio.android.R;
import com.telvilio.android.ZzGraphDirections;

import java.util.HashMap;

public class ExploreMainFragmentDirections {
  /**
   * Private constructor: callers only use the static factories and the nested classes, so an
   * instance of the outer class is never needed.
   */
  private ExploreMainFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionExploreMainFragment2ToLiveDetailsFragment() {
    // Carries only the action id; ActionOnlyNavDirections supplies an empty Bundle, so the
    // destination receives no arguments from this call.
    return new ActionOnlyNavDirections(R.id.action_exploreMainFragment2_to_liveDetailsFragment);
  }

  @NonNull
  public static ActionExploreMainFragment2ToChatSubcription actionExploreMainFragment2ToChatSubcription(
      @NonNull String title, @NonNull String titleId, @NonNull String randomno) {
    // Null checks run inside the nested constructor, so a null title, titleId or randomno throws
    // IllegalArgumentException here, before any navigation happens.
    return new ActionExploreMainFragment2ToChatSubcription(title, titleId, randomno);
  }

  @NonNull
  public static NavDirections actionExploreMainFragment2ToVerdictDetailsFragment() {
    return new ActionOnlyNavDirections(R.id.action_exploreMainFragment2_to_verdictDetailsFragment);
  }

  @NonNull
  public static NavDirections actionExploreMainFragment2ToRecordedDetailsFragment() {
    return new ActionOnlyNavDirections(R.id.action_exploreMainFragment2_to_recordedDetailsFragment);
  }

  @NonNull
  public static ExploreMainFragmentDirections.ActionExploreMainFragment2ToComment2 actionExploreMainFragment2ToComment2(
      @NonNull String quesid, @NonNull String commenttype, @NonNull String ansid) {
    // All three strings are required; to change one later, chain the matching setter on the
    // returned object instead of building a new one.
    return new ExploreMainFragmentDirections.ActionExploreMainFragment2ToComment2(quesid, commenttype, ansid);
  }

  @NonNull
  public static ExploreMainFragmentDirections.ActionExploreMainFragment2ToLike actionExploreMainFragment2ToLike(
      @NonNull String queID, @NonNull String liketype) {
    return new ExploreMainFragmentDirections.ActionExploreMainFragment2ToLike(queID, liketype);
  }

  @NonNull
  public static NavDirections actionExploreMainFragment2Self() {
    // Self-action: navigates from this screen back to itself through its own action id, with no
    // arguments.
    return new ActionOnlyNavDirections(R.id.action_exploreMainFragment2_self);
  }

  @NonNull
  public static ExploreMainFragmentDirections.ActionExploreMainFragment2ToMyZZHistoryDetailsFragment actionExploreMainFragment2ToMyZZHistoryDetailsFragment(
      @NonNull String mFrom, int mQueId, long msecnd, @NonNull String isliveAudience,
      @NonNull String assignusers, @NonNull String zuryUserid) {
    // The int and long values are boxed when stored in the map; only the four String parameters
    // are null-checked, since primitives cannot be null.
    return new ExploreMainFragmentDirections.ActionExploreMainFragment2ToMyZZHistoryDetailsFragment(mFrom, mQueId, msecnd, 
        isliveAudience, assignusers, zuryUserid);
  }

  @NonNull
  public static NavDirections actionExploreMainFragment2ToOtherProfile() {
    return new ActionOnlyNavDirections(R.id.action_exploreMainFragment2_to_OtherProfile);
  }

  @NonNull
  public static NavDirections actionExploreMainFragment2ToProfileFragment2() {
    return new ActionOnlyNavDirections(R.id.action_exploreMainFragment2_to_profileFragment2);
  }

  @NonNull
  public static NavDirections actionExploreMainFragment2ToAuthGraph() {
    return new ActionOnlyNavDirections(R.id.action_exploreMainFragment2_to_auth_graph);
  }

  @NonNull
  public static ExploreMainFragmentDirections.ActionExploreMainFragment2ToPrivacyPolicy2 actionExploreMainFragment2ToPrivacyPolicy2(
      @NonNull String from) {
    // The single from argument is stored under the key "from", which the destination must read by
    // that same name.
    return new ExploreMainFragmentDirections.ActionExploreMainFragment2ToPrivacyPolicy2(from);
  }

  @NonNull
  public static NavDirections actionExploreMainFragment2ToUserChat() {
    return new ActionOnlyNavDirections(R.id.action_exploreMainFragment2_to_userChat);
  }

  @NonNull
  public static NavDirections actionGlobalQuestionMainTabFragment2() {
    // Graph-wide action whose id and arguments are defined by ZzGraphDirections, so any change to
    // this action belongs there rather than here.
    return ZzGraphDirections.actionGlobalQuestionMainTabFragment2();
  }

  @NonNull
  public static NavDirections actionGlobalUserChat() {
    // Same delegation as above; it returns whatever NavDirections ZzGraphDirections builds for the
    // user chat action.
    return ZzGraphDirections.actionGlobalUserChat();
  }

  /**
   * Carries three required String arguments for the chat subscription action and turns them into a
   * Bundle on demand.
   */
  public static class ActionExploreMainFragment2ToChatSubcription implements NavDirections {
    /**
     * Raw map from argument key to value; keys must match the destination's Bundle keys exactly,
     * for example title_id rather than titleId.
     */
    private final HashMap arguments = new HashMap();

    private ActionExploreMainFragment2ToChatSubcription(@NonNull String title,
        @NonNull String titleId, @NonNull String randomno) {
      // Each argument is checked before it is stored; if the third one is null the first two are
      // already in the map, but the half-filled object is discarded because the constructor
      // throws.
      if (title == null) {
        throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("title", title);
      if (titleId == null) {
        // The message names the Bundle key title_id, not the Java parameter name, so it matches
        // what the destination reads.
        throw new IllegalArgumentException("Argument \"title_id\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("title_id", titleId);
      if (randomno == null) {
        throw new IllegalArgumentException("Argument \"randomno\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("randomno", randomno);
    }

    @NonNull
    public ActionExploreMainFragment2ToChatSubcription setTitle(@NonNull String title) {
      // Setters repeat the constructor's null check, so the map never receives a null under any of
      // these keys.
      if (title == null) {
        throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("title", title);
      // Returning this lets calls chain, e.g. setTitle(a).setRandomno(b) updates two keys on the
      // same object.
      return this;
    }

    @NonNull
    public ActionExploreMainFragment2ToChatSubcription setTitleId(@NonNull String titleId) {
      if (titleId == null) {
        throw new IllegalArgumentException("Argument \"title_id\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("title_id", titleId);
      return this;
    }

    @NonNull
    public ActionExploreMainFragment2ToChatSubcription setRandomno(@NonNull String randomno) {
      if (randomno == null) {
        throw new IllegalArgumentException("Argument \"randomno\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("randomno", randomno);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // A new Bundle is built on every call, so later setter calls show up the next time it runs
      // and changes to a returned Bundle never reach the map.
      Bundle __result = new Bundle();
      // The constructor puts every key, so these checks pass for every instance built here; a
      // missing key would simply be left out of the Bundle.
      if (arguments.containsKey("title")) {
        String title = (String) arguments.get("title");
        __result.putString("title", title);
      }
      if (arguments.containsKey("title_id")) {
        String titleId = (String) arguments.get("title_id");
        __result.putString("title_id", titleId);
      }
      if (arguments.containsKey("randomno")) {
        String randomno = (String) arguments.get("randomno");
        __result.putString("randomno", randomno);
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getTitle() {
      // The cast is unchecked against the raw map; it holds only because the constructor and
      // setter store nothing but Strings under this key.
      return (String) arguments.get("title");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getTitleId() {
      return (String) arguments.get("title_id");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getRandomno() {
      return (String) arguments.get("randomno");
    }

    @Override
    public boolean equals(Object object) {
      // Compares identity first, then requires the exact same class, so a different action type
      // with equal strings is never equal.
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionExploreMainFragment2ToChatSubcription that = (ActionExploreMainFragment2ToChatSubcription) object;
      // For each key, presence is compared before the value, and values are compared null-safely
      // with equals.
      if (arguments.containsKey("title") != that.arguments.containsKey("title")) {
        return false;
      }
      if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) {
        return false;
      }
      if (arguments.containsKey("title_id") != that.arguments.containsKey("title_id")) {
        return false;
      }
      if (getTitleId() != null ? !getTitleId().equals(that.getTitleId()) : that.getTitleId() != null) {
        return false;
      }
      if (arguments.containsKey("randomno") != that.arguments.containsKey("randomno")) {
        return false;
      }
      if (getRandomno() != null ? !getRandomno().equals(that.getRandomno()) : that.getRandomno() != null) {
        return false;
      }
      // The action id is compared too, which keeps equals consistent with hashCode, where the id
      // is mixed in last.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Folds each field as 31 * result + hash; with title a, titleId b, randomno c the steps are
      // 128, 4066, 126145, then 3910495 plus the action id, wrapping on int overflow for longer
      // strings.
      int result = 1;
      result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
      result = 31 * result + (getTitleId() != null ? getTitleId().hashCode() : 0);
      result = 31 * result + (getRandomno() != null ? getRandomno().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Prints the action id and every argument; nulls would show as the word null, although the
      // checks keep these values non-null.
      return "ActionExploreMainFragment2ToChatSubcription(actionId=" + getActionId() + "){"
          + "title=" + getTitle()
          + ", titleId=" + getTitleId()
          + ", randomno=" + getRandomno()
          + "}";
    }

    @Override
    public int getActionId() {
      // The action's resource id; equals, hashCode and toString all read it through this method.
      return R.id.action_exploreMainFragment2_to_chatSubcription;
    }
  }

  /**
   * Carries the three required String arguments quesid, commenttype and ansid for the comment
   * action.
   */
  public static class ActionExploreMainFragment2ToComment2 implements NavDirections {
    /**
     * Keys here are quesid, commenttype and ansid, matching the destination's Bundle names
     * exactly.
     */
    private final HashMap arguments = new HashMap();

    private ActionExploreMainFragment2ToComment2(@NonNull String quesid,
        @NonNull String commenttype, @NonNull String ansid) {
      // The null checks run in parameter order, so the exception names the first null argument
      // found.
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
    public ExploreMainFragmentDirections.ActionExploreMainFragment2ToComment2 setQuesid(
        @NonNull String quesid) {
      // Replaces the stored quesid and returns this for chaining; null is rejected just as in the
      // constructor.
      if (quesid == null) {
        throw new IllegalArgumentException("Argument \"quesid\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("quesid", quesid);
      return this;
    }

    @NonNull
    public ExploreMainFragmentDirections.ActionExploreMainFragment2ToComment2 setCommenttype(
        @NonNull String commenttype) {
      if (commenttype == null) {
        throw new IllegalArgumentException("Argument \"commenttype\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("commenttype", commenttype);
      return this;
    }

    @NonNull
    public ExploreMainFragmentDirections.ActionExploreMainFragment2ToComment2 setAnsid(
        @NonNull String ansid) {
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
      // Each value is copied as a String into a new Bundle; a key absent from the map would not be
      // written at all.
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
      // Safe cast only because nothing but Strings is stored under quesid.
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
      ExploreMainFragmentDirections.ActionExploreMainFragment2ToComment2 that = (ExploreMainFragmentDirections.ActionExploreMainFragment2ToComment2) object;
      // The same pattern as the chat class: key presence, then a null-safe value comparison, for
      // each of the three keys in turn.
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
      // Two equal argument sets still differ if the action ids differ.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Same 31-multiplier fold over quesid, commenttype, ansid and finally the action id, so the
      // order of fields changes the result.
      int result = 1;
      result = 31 * result + (getQuesid() != null ? getQuesid().hashCode() : 0);
      result = 31 * result + (getCommenttype() != null ? getCommenttype().hashCode() : 0);
      result = 31 * result + (getAnsid() != null ? getAnsid().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionExploreMainFragment2ToComment2(actionId=" + getActionId() + "){"
          + "quesid=" + getQuesid()
          + ", commenttype=" + getCommenttype()
          + ", ansid=" + getAnsid()
          + "}";
    }

    @Override
    public int getActionId() {
      // The comment action's resource id, used by equals, hashCode and toString.
      return R.id.action_exploreMainFragment2_to_comment2;
    }
  }

  /**
   * Carries the two required String arguments queID and liketype for the like action.
   */
  public static class ActionExploreMainFragment2ToLike implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * The key queID is case-sensitive; the destination must read exactly queID, not queId.
     */
    private ActionExploreMainFragment2ToLike(@NonNull String queID, @NonNull String liketype) {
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
    public ExploreMainFragmentDirections.ActionExploreMainFragment2ToLike setQueID(
        @NonNull String queID) {
      // Same null rejection as the constructor, so a null can only enter the map through neither
      // path.
      if (queID == null) {
        throw new IllegalArgumentException("Argument \"queID\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("queID", queID);
      return this;
    }

    @NonNull
    public ExploreMainFragmentDirections.ActionExploreMainFragment2ToLike setLiketype(
        @NonNull String liketype) {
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
      // Copies both strings into a new Bundle on each call.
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
      ExploreMainFragmentDirections.ActionExploreMainFragment2ToLike that = (ExploreMainFragmentDirections.ActionExploreMainFragment2ToLike) object;
      // Compares presence and value for queID, then for liketype, then the action id.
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
      int result = 1;
      // With queID a and liketype b the fold gives 128, then 4066, then 31 * 4066 plus the action
      // id.
      result = 31 * result + (getQueID() != null ? getQueID().hashCode() : 0);
      result = 31 * result + (getLiketype() != null ? getLiketype().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionExploreMainFragment2ToLike(actionId=" + getActionId() + "){"
          + "queID=" + getQueID()
          + ", liketype=" + getLiketype()
          + "}";
    }

    @Override
    public int getActionId() {
      // The like action's resource id.
      return R.id.action_exploreMainFragment2_to_like;
    }
  }

  /**
   * Carries four String arguments plus an int and a long for the history details action; the
   * primitives are stored boxed in the same map.
   */
  public static class ActionExploreMainFragment2ToMyZZHistoryDetailsFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionExploreMainFragment2ToMyZZHistoryDetailsFragment(@NonNull String mFrom,
        int mQueId, long msecnd, @NonNull String isliveAudience, @NonNull String assignusers,
        @NonNull String zuryUserid) {
      if (mFrom == null) {
        throw new IllegalArgumentException("Argument \"mFrom\" is marked as non-null but was passed a null value.");
      }
      // mFrom is stored only after its null check passes; the primitives that follow need no
      // check.
      this.arguments.put("mFrom", mFrom);
      // Autoboxing stores an Integer and a Long; getArguments and the getters unbox them with
      // casts, so putting any other type under these keys would throw ClassCastException.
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

    @NonNull
    public ExploreMainFragmentDirections.ActionExploreMainFragment2ToMyZZHistoryDetailsFragment setMFrom(
        @NonNull String mFrom) {
      if (mFrom == null) {
        throw new IllegalArgumentException("Argument \"mFrom\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("mFrom", mFrom);
      return this;
    }

    @NonNull
    public ExploreMainFragmentDirections.ActionExploreMainFragment2ToMyZZHistoryDetailsFragment setMQueId(
        int mQueId) {
      // No null check: an int argument can never be null.
      this.arguments.put("mQueId", mQueId);
      return this;
    }

    @NonNull
    public ExploreMainFragmentDirections.ActionExploreMainFragment2ToMyZZHistoryDetailsFragment setMsecnd(
        long msecnd) {
      // Stored as a Long; the getter's (long) cast relies on that exact boxed type.
      this.arguments.put("msecnd", msecnd);
      return this;
    }

    @NonNull
    public ExploreMainFragmentDirections.ActionExploreMainFragment2ToMyZZHistoryDetailsFragment setIsliveAudience(
        @NonNull String isliveAudience) {
      if (isliveAudience == null) {
        throw new IllegalArgumentException("Argument \"isliveAudience\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("isliveAudience", isliveAudience);
      return this;
    }

    @NonNull
    public ExploreMainFragmentDirections.ActionExploreMainFragment2ToMyZZHistoryDetailsFragment setAssignusers(
        @NonNull String assignusers) {
      if (assignusers == null) {
        throw new IllegalArgumentException("Argument \"assignusers\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("assignusers", assignusers);
      return this;
    }

    @NonNull
    public ExploreMainFragmentDirections.ActionExploreMainFragment2ToMyZZHistoryDetailsFragment setZuryUserid(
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
      // Strings go in with putString, mQueId with putInt and msecnd with putLong, so the
      // destination must read each key with the matching typed getter.
      Bundle __result = new Bundle();
      if (arguments.containsKey("mFrom")) {
        String mFrom = (String) arguments.get("mFrom");
        __result.putString("mFrom", mFrom);
      }
      if (arguments.containsKey("mQueId")) {
        // The (int) cast unboxes the Integer; a missing key would produce a NullPointerException,
        // but the constructor puts this key unconditionally.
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
      // No @NonNull here because the result is a primitive; the unboxing depends on the
      // constructor having stored mQueId.
      return (int) arguments.get("mQueId");
    }

    @SuppressWarnings("unchecked")
    public long getMsecnd() {
      // Unboxes the stored Long; this works only because both the constructor and setMsecnd store
      // a long.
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
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ExploreMainFragmentDirections.ActionExploreMainFragment2ToMyZZHistoryDetailsFragment that = (ExploreMainFragmentDirections.ActionExploreMainFragment2ToMyZZHistoryDetailsFragment) object;
      if (arguments.containsKey("mFrom") != that.arguments.containsKey("mFrom")) {
        return false;
      }
      if (getMFrom() != null ? !getMFrom().equals(that.getMFrom()) : that.getMFrom() != null) {
        return false;
      }
      if (arguments.containsKey("mQueId") != that.arguments.containsKey("mQueId")) {
        return false;
      }
      // Primitive values are compared with != directly instead of a null-safe equals.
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
      int result = 1;
      // The same fold as the other classes, with six fields followed by the action id.
      result = 31 * result + (getMFrom() != null ? getMFrom().hashCode() : 0);
      result = 31 * result + getMQueId();
      // Folds the long into an int by XOR of its high and low halves, e.g. msecnd 5 gives 5 and
      // msecnd 4294967296 gives 1.
      result = 31 * result + (int) (getMsecnd() ^ (getMsecnd() >>> 32));
      result = 31 * result + (getIsliveAudience() != null ? getIsliveAudience().hashCode() : 0);
      result = 31 * result + (getAssignusers() != null ? getAssignusers().hashCode() : 0);
      result = 31 * result + (getZuryUserid() != null ? getZuryUserid().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Lists all six arguments; the int and long print as plain numbers.
      return "ActionExploreMainFragment2ToMyZZHistoryDetailsFragment(actionId=" + getActionId() + "){"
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
      // The history details action's resource id.
      return R.id.action_exploreMainFragment2_to_myZZHistoryDetailsFragment;
    }
  }

  /**
   * Carries the single required String from for the privacy policy action.
   */
  public static class ActionExploreMainFragment2ToPrivacyPolicy2 implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionExploreMainFragment2ToPrivacyPolicy2(@NonNull String from) {
      if (from == null) {
        throw new IllegalArgumentException("Argument \"from\" is marked as non-null but was passed a null value.");
      }
      // The only key is from, so getArguments yields a one-entry Bundle.
      this.arguments.put("from", from);
    }

    @NonNull
    public ExploreMainFragmentDirections.ActionExploreMainFragment2ToPrivacyPolicy2 setFrom(
        @NonNull String from) {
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
      Bundle __result = new Bundle();
      // Always true for instances built here, since both the constructor and setFrom store this
      // key.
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

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ExploreMainFragmentDirections.ActionExploreMainFragment2ToPrivacyPolicy2 that = (ExploreMainFragmentDirections.ActionExploreMainFragment2ToPrivacyPolicy2) object;
      if (arguments.containsKey("from") != that.arguments.containsKey("from")) {
        return false;
      }
      // Null-safe comparison of the one argument, followed by the action id check.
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
      int result = 1;
      // With from set to a, the fold gives 31 + 97 = 128, then 31 * 128 = 3968 plus the action id.
      result = 31 * result + (getFrom() != null ? getFrom().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Prints the action id and the from value.
      return "ActionExploreMainFragment2ToPrivacyPolicy2(actionId=" + getActionId() + "){"
          + "from=" + getFrom()
          + "}";
    }

    @Override
    public int getActionId() {
      // The privacy policy action's resource id.
      return R.id.action_exploreMainFragment2_to_privacyPolicy2;
    }
  }
}
