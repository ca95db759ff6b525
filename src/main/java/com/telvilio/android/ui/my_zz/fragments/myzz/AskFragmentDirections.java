/*
 * Builds the navigation actions that leave AskFragment. Most are argument-free
 * ActionOnlyNavDirections that carry only an action id. Two global actions are forwarded to
 * ZzGraphDirections. The chat-subscription action is its own NavDirections class: it keeps title,
 * title_id and randomno in a map and copies them into a Bundle when asked for arguments. Its
 * setters return the same object so calls can be chained before navigating.
 */
package com.telvilio.android.ui.my_zz.fragments.myzz;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.telvilio.android.R;
import com.telvilio.android.ZzGraphDirections;

import java.util.HashMap;

public class AskFragmentDirections {
  private AskFragmentDirections() {
  }

  /**
   * These argument-free actions wrap only an action id; the destination for each id is defined in
   * the navigation graph resource.
   */
  @NonNull
  public static NavDirections actionAskFragment2ToZudgeMainFragment() {
    return new ActionOnlyNavDirections(R.id.action_askFragment2_to_zudgeMainFragment);
  }

  @NonNull
  public static NavDirections actionAskFragment2ToZuryMainFragment() {
    return new ActionOnlyNavDirections(R.id.action_askFragment2_to_zuryMainFragment);
  }

  @NonNull
  public static NavDirections actionAskFragment2ToRandomQuestionFragment() {
    return new ActionOnlyNavDirections(R.id.action_askFragment2_to_randomQuestionFragment);
  }

  @NonNull
  public static NavDirections actionAskFragment2ToRandomMain() {
    return new ActionOnlyNavDirections(R.id.action_askFragment2_to_random_main);
  }

  /**
   * All three strings are required. The constructor checks them in the order title, titleId,
   * randomno, so when several are null the exception names the first one.
   */
  @NonNull
  public static AskFragmentDirections.ActionAskFragment2ToChatSubcription actionAskFragment2ToChatSubcription(
      @NonNull String title, @NonNull String titleId, @NonNull String randomno) {
    return new AskFragmentDirections.ActionAskFragment2ToChatSubcription(title, titleId, randomno);
  }

  @NonNull
  public static NavDirections actionAskFragment2ToUserChat() {
    return new ActionOnlyNavDirections(R.id.action_askFragment2_to_userChat);
  }

  /**
   * These global actions forward to ZzGraphDirections, so both classes return the same kind of
   * directions for the same action.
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
   * Argument-carrying action. Equality and hashing cover the three strings plus the action id, so
   * two instances built from equal strings are interchangeable as keys.
   */
  public static class ActionAskFragment2ToChatSubcription implements NavDirections {
    /**
     * Keys are the Bundle names, so the titleId value is stored under "title_id", not "titleId";
     * getters and getArguments must use the same keys.
     */
    private final HashMap arguments = new HashMap();

    private ActionAskFragment2ToChatSubcription(@NonNull String title, @NonNull String titleId,
        @NonNull String randomno) {
      if (title == null) {
        throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
      }
      // Each value is stored right after its own check passes, so a later null throws before the
      // object is returned.
      this.arguments.put("title", title);
      if (titleId == null) {
        throw new IllegalArgumentException("Argument \"title_id\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("title_id", titleId);
      if (randomno == null) {
        throw new IllegalArgumentException("Argument \"randomno\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("randomno", randomno);
    }

    /**
     * Replaces the stored title and returns this for chaining. A null throws instead of being
     * stored, so every value in the map stays non-null.
     */
    @NonNull
    public AskFragmentDirections.ActionAskFragment2ToChatSubcription setTitle(
        @NonNull String title) {
      if (title == null) {
        throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("title", title);
      return this;
    }

    @NonNull
    public AskFragmentDirections.ActionAskFragment2ToChatSubcription setTitleId(
        @NonNull String titleId) {
      if (titleId == null) {
        throw new IllegalArgumentException("Argument \"title_id\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("title_id", titleId);
      return this;
    }

    @NonNull
    public AskFragmentDirections.ActionAskFragment2ToChatSubcription setRandomno(
        @NonNull String randomno) {
      if (randomno == null) {
        throw new IllegalArgumentException("Argument \"randomno\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("randomno", randomno);
      return this;
    }

    /**
     * Builds a new Bundle on every call. Each key is copied only if present; because the
     * constructor always sets all three, the Bundle always holds all three strings.
     */
    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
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
      // The map is raw, so the value must be cast; the cast cannot fail, because only Strings are
      // ever put under this key.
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

    /**
     * Checks identity and exact class, then for each argument its presence and then its value, and
     * finally the action id. For example, two actions built from ("A","1","7") are equal, while
     * changing randomno to "8" makes them unequal at the randomno check.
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
      AskFragmentDirections.ActionAskFragment2ToChatSubcription that = (AskFragmentDirections.ActionAskFragment2ToChatSubcription) object;
      // A missing key and a null value both make getTitle return null, so presence is compared
      // first to tell them apart.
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
      // The action id is constant for this class, and the class check has already passed, so this
      // comparison never changes the result.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    /**
     * Folds the same fields that equals compares as result = 31 * result + hash, starting from 1.
     * Null arguments add 0, so equal actions always produce equal hashes.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
      result = 31 * result + (getTitleId() != null ? getTitleId().hashCode() : 0);
      result = 31 * result + (getRandomno() != null ? getRandomno().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Prints the action id followed by the three arguments, in the same order used by equals and
      // hashCode.
      return "ActionAskFragment2ToChatSubcription(actionId=" + getActionId() + "){"
          + "title=" + getTitle()
          + ", titleId=" + getTitleId()
          + ", randomno=" + getRandomno()
          + "}";
    }

    /**
     * Returns the same resource id for every instance, whatever the argument values.
     */
    @Override
    public int getActionId() {
      return R.id.action_askFragment2_to_chatSubcription;
    }
  }
}
