/*
 * Builds the navigation actions that leave the pending-details screen. Each one is a NavDirections
 * value that a NavController can follow: an action id plus a Bundle of string arguments. The three
 * action classes that carry arguments have private constructors, so the static factories here are
 * the only way to create them. The two actions without arguments use ActionOnlyNavDirections, and
 * the two global ones come from ZzGraphDirections. Each argument-carrying class keeps its values
 * in a private HashMap, rejects null in its constructor and setters, copies that map into a fresh
 * Bundle on getArguments, and compares by argument values and action id.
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
 * The private constructor means this holder is never instantiated; callers reach it only through
 * its static methods.
 */
public class MyZZPendingDetailsFragmentDirections {
  private MyZZPendingDetailsFragmentDirections() {
  }

  /**
   * Both strings must be non-null, or the constructor throws IllegalArgumentException. The
   * returned object stays mutable, so its setters can replace either value before navigating.
   */
  @NonNull
  public static ActionMyZZPendingDetailsFragmentToLike actionMyZZPendingDetailsFragmentToLike(
      @NonNull String queID, @NonNull String liketype) {
    return new ActionMyZZPendingDetailsFragmentToLike(queID, liketype);
  }

  /**
   * The constructor checks quesid first, so a null quesid throws before commenttype or ansid are
   * looked at.
   */
  @NonNull
  public static ActionMyZZPendingDetailsFragmentToComment2 actionMyZZPendingDetailsFragmentToComment2(
      @NonNull String quesid, @NonNull String commenttype, @NonNull String ansid) {
    return new ActionMyZZPendingDetailsFragmentToComment2(quesid, commenttype, ansid);
  }

  /**
   * Carries no arguments, so getArguments on the result yields an empty Bundle and the destination
   * receives only its defaults.
   */
  @NonNull
  public static NavDirections actionMyZZPendingDetailsFragmentToProfileFragment2() {
    return new ActionOnlyNavDirections(R.id.action_myZZPendingDetailsFragment_to_profileFragment2);
  }

  @NonNull
  public static NavDirections actionMyZZPendingDetailsFragmentToOtherProfile() {
    return new ActionOnlyNavDirections(R.id.action_myZZPendingDetailsFragment_to_otherProfile);
  }

  @NonNull
  public static ActionMyZZPendingDetailsFragmentToPrivacyPolicy2 actionMyZZPendingDetailsFragmentToPrivacyPolicy2(
      @NonNull String from) {
    return new ActionMyZZPendingDetailsFragmentToPrivacyPolicy2(from);
  }

  /**
   * Delegates to the graph-wide action so that this screen and RecordedStreamFragmentDirections
   * hand out identical directions; the id lives only in ZzGraphDirections.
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
   * Action to the like destination, carrying two required strings, queID and liketype.
   */
  public static class ActionMyZZPendingDetailsFragmentToLike implements NavDirections {
    /**
     * Raw map from argument name to String value, hence the unchecked suppressions. The
     * constructor fills every key, so getArguments, the getters, equals and hashCode always find
     * both.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionMyZZPendingDetailsFragmentToLike(@NonNull String queID,
        @NonNull String liketype) {
      // Each check runs before its put, so a null value throws and the half-filled object is never
      // returned to the caller.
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
    @SuppressWarnings("unchecked")
    public ActionMyZZPendingDetailsFragmentToLike setQueID(@NonNull String queID) {
      if (queID == null) {
        throw new IllegalArgumentException("Argument \"queID\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("queID", queID);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionMyZZPendingDetailsFragmentToLike setLiketype(@NonNull String liketype) {
      if (liketype == null) {
        throw new IllegalArgumentException("Argument \"liketype\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("liketype", liketype);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      // A new Bundle is built on every call. Edits to a returned Bundle don't reach this object,
      // and later setter calls show up only in Bundles built afterwards.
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
      // Not null in practice, since both the constructor and the setter refuse null.
      return (String) arguments.get("queID");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getLiketype() {
      return (String) arguments.get("liketype");
    }

    @Override
    @SuppressWarnings("unchecked")
    public int getActionId() {
      // The id is fixed per class and is what the NavController looks up in the graph to find the
      // destination.
      return R.id.action_myZZPendingDetailsFragment_to_like;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionMyZZPendingDetailsFragmentToLike that = (ActionMyZZPendingDetailsFragmentToLike) object;
      // Compares key presence, then the value with a null-aware equals, for each argument in turn,
      // and finally the action id. Two actions holding queID "q1" and liketype "up" are equal
      // however they were built.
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
      return getActionId() == that.getActionId();
    }

    @Override
    public int hashCode() {
      // Starts at 1 and multiplies by 31 per field, over the same fields equals uses, so equal
      // actions hash alike. With queID hash a, liketype hash b and action id c, the result is
      // 31*(31*(31+a)+b)+c, and int overflow simply wraps.
      int result = 1;
      result = 31 * result + (getQueID() != null ? getQueID().hashCode() : 0);
      result = 31 * result + (getLiketype() != null ? getLiketype().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Lists the action id and every argument, for logs and debugging.
      return "ActionMyZZPendingDetailsFragmentToLike(actionId=" + getActionId() + "){"
          + "queID=" + getQueID()
          + ", liketype=" + getLiketype()
          + "}";
    }
  }

  /**
   * Action to the comment destination, following the same pattern as the like action but with
   * three required strings: quesid, commenttype and ansid.
   */
  public static class ActionMyZZPendingDetailsFragmentToComment2 implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionMyZZPendingDetailsFragmentToComment2(@NonNull String quesid,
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

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionMyZZPendingDetailsFragmentToComment2 setQuesid(@NonNull String quesid) {
      if (quesid == null) {
        throw new IllegalArgumentException("Argument \"quesid\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("quesid", quesid);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionMyZZPendingDetailsFragmentToComment2 setCommenttype(@NonNull String commenttype) {
      if (commenttype == null) {
        throw new IllegalArgumentException("Argument \"commenttype\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("commenttype", commenttype);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionMyZZPendingDetailsFragmentToComment2 setAnsid(@NonNull String ansid) {
      if (ansid == null) {
        throw new IllegalArgumentException("Argument \"ansid\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("ansid", ansid);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      // Copies each string under the same key the constructor and getters use, so all three names
      // have to stay in step.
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

    @Override
    @SuppressWarnings("unchecked")
    public int getActionId() {
      return R.id.action_myZZPendingDetailsFragment_to_comment2;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionMyZZPendingDetailsFragmentToComment2 that = (ActionMyZZPendingDetailsFragmentToComment2) object;
      // Checks quesid, then commenttype, then ansid, then the action id; the first mismatch
      // returns false.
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
      return getActionId() == that.getActionId();
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Folds in the three argument hashes, in equals order, before the action id, with null
      // counted as 0.
      result = 31 * result + (getQuesid() != null ? getQuesid().hashCode() : 0);
      result = 31 * result + (getCommenttype() != null ? getCommenttype().hashCode() : 0);
      result = 31 * result + (getAnsid() != null ? getAnsid().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionMyZZPendingDetailsFragmentToComment2(actionId=" + getActionId() + "){"
          + "quesid=" + getQuesid()
          + ", commenttype=" + getCommenttype()
          + ", ansid=" + getAnsid()
          + "}";
    }
  }

  /**
   * Action to the privacy-policy destination, carrying one required string, from.
   */
  public static class ActionMyZZPendingDetailsFragmentToPrivacyPolicy2 implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionMyZZPendingDetailsFragmentToPrivacyPolicy2(@NonNull String from) {
      if (from == null) {
        throw new IllegalArgumentException("Argument \"from\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("from", from);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionMyZZPendingDetailsFragmentToPrivacyPolicy2 setFrom(@NonNull String from) {
      if (from == null) {
        throw new IllegalArgumentException("Argument \"from\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("from", from);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // The only key, so the Bundle holds just from.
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
    @SuppressWarnings("unchecked")
    public int getActionId() {
      return R.id.action_myZZPendingDetailsFragment_to_privacyPolicy2;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionMyZZPendingDetailsFragmentToPrivacyPolicy2 that = (ActionMyZZPendingDetailsFragmentToPrivacyPolicy2) object;
      // Equality needs both the same from value and the same action id.
      if (arguments.containsKey("from") != that.arguments.containsKey("from")) {
        return false;
      }
      if (getFrom() != null ? !getFrom().equals(that.getFrom()) : that.getFrom() != null) {
        return false;
      }
      return getActionId() == that.getActionId();
    }

    @Override
    public int hashCode() {
      int result = 1;
      // With from hash f and action id c this gives 31*(31+f)+c.
      result = 31 * result + (getFrom() != null ? getFrom().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionMyZZPendingDetailsFragmentToPrivacyPolicy2(actionId=" + getActionId() + "){"
          + "from=" + getFrom()
          + "}";
    }
  }
}
