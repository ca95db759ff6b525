/*
 * Builds the navigation actions that leave the detail page. Two are plain actions identified only
 * by a resource id, two are graph-wide actions delegated to ZzGraphDirections, and two carry one
 * required string argument each. The argument-carrying classes keep the value in a map and copy it
 * into a Bundle whenever the navigation library calls getArguments. They compare and hash by
 * argument value plus action id, so two actions built with the same string are equal.
 */
package com.telvilio.android.ui.question.fragments;

import android.os.Bundle;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.telvilio.android.R;
import com.telvilio.android.ZzGraphDirections;

import java.util.HashMap;

public class MeAndOtherDetailPageDirections {
  /**
   * The private constructor means callers only use the static factory methods below.
   */
  private MeAndOtherDetailPageDirections() {
  }

  /**
   * mUrl must be non-null, or the constructor throws IllegalArgumentException before any
   * navigation can start.
   */
  public static ActionMeAndOtherDetailPageToVideoPreview actionMeAndOtherDetailPageToVideoPreview(
      String mUrl) {
    return new ActionMeAndOtherDetailPageToVideoPreview(mUrl);
  }

  public static NavDirections actionMeAndOtherDetailPageToJointMainTabFragment() {
    return new ActionOnlyNavDirections(R.id.action_meAndOtherDetailPage_to_jointMainTabFragment);
  }

  public static ActionMeAndOtherDetailPageToPrivacyPolicy2 actionMeAndOtherDetailPageToPrivacyPolicy2(
      String from) {
    return new ActionMeAndOtherDetailPageToPrivacyPolicy2(from);
  }

  /**
   * Delegating keeps the global action id defined in one place, and the result is the same as
   * calling ZzGraphDirections directly.
   */
  public static NavDirections actionGlobalQuestionMainTabFragment2() {
    return ZzGraphDirections.actionGlobalQuestionMainTabFragment2();
  }

  public static NavDirections actionGlobalUserChat() {
    return ZzGraphDirections.actionGlobalUserChat();
  }

  public static class ActionMeAndOtherDetailPageToVideoPreview implements NavDirections {
    /**
     * Maps each argument name to its value, and the keys match the Bundle keys so getArguments can
     * copy them across unchanged.
     */
    private final HashMap arguments = new HashMap();

    private ActionMeAndOtherDetailPageToVideoPreview(String mUrl) {
      if (mUrl == null) {
        throw new IllegalArgumentException("Argument \"mUrl\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("mUrl", mUrl);
    }

    /**
     * Replaces the stored URL and returns this for chaining, so building with "a" and then calling
     * setMUrl("b") leaves mUrl as "b".
     */
    public ActionMeAndOtherDetailPageToVideoPreview setMUrl(String mUrl) {
      if (mUrl == null) {
        throw new IllegalArgumentException("Argument \"mUrl\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("mUrl", mUrl);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      // A new Bundle is built on each call, so changing a returned Bundle does not alter this
      // action.
      Bundle __result = new Bundle();
      // The constructor always stores mUrl, so in practice this branch is always taken and the
      // Bundle always holds the key.
      if (arguments.containsKey("mUrl")) {
        String mUrl = (String) arguments.get("mUrl");
        __result.putString("mUrl", mUrl);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_meAndOtherDetailPage_to_videoPreview;
    }

    @SuppressWarnings("unchecked")
    public String getMUrl() {
      return (String) arguments.get("mUrl");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionMeAndOtherDetailPageToVideoPreview that = (ActionMeAndOtherDetailPageToVideoPreview) object;
      // An action that has the key and one that lacks it are unequal even if both getters would
      // return null.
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

    @Override
    public int hashCode() {
      int result = 1;
      // Uses the same fields as equals, so equal actions get equal hashes, and a null URL
      // contributes 0.
      result = 31 * result + (getMUrl() != null ? getMUrl().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionMeAndOtherDetailPageToVideoPreview(actionId=" + getActionId() + "){"
          + "mUrl=" + getMUrl()
          + "}";
    }
  }

  public static class ActionMeAndOtherDetailPageToPrivacyPolicy2 implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionMeAndOtherDetailPageToPrivacyPolicy2(String from) {
      if (from == null) {
        throw new IllegalArgumentException("Argument \"from\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("from", from);
    }

    /**
     * Has the same null rule and chaining behaviour as setMUrl, applied to the from argument.
     */
    public ActionMeAndOtherDetailPageToPrivacyPolicy2 setFrom(String from) {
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
      if (arguments.containsKey("from")) {
        String from = (String) arguments.get("from");
        __result.putString("from", from);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_meAndOtherDetailPage_to_privacyPolicy2;
    }

    @SuppressWarnings("unchecked")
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
      ActionMeAndOtherDetailPageToPrivacyPolicy2 that = (ActionMeAndOtherDetailPageToPrivacyPolicy2) object;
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
      int result = 1;
      result = 31 * result + (getFrom() != null ? getFrom().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionMeAndOtherDetailPageToPrivacyPolicy2(actionId=" + getActionId() + "){"
          + "from=" + getFrom()
          + "}";
    }
  }
}
