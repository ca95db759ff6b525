/*
 * Static factories for navigation requests: one local action that carries a question ID and a like
 * type, and two global actions forwarded to ZzGraphDirections. ActionComment2ToLike keeps its two
 * arguments in a map and packs them into a new Bundle on each getArguments call; the keys it
 * writes, queID and liketype, are the same two that LikeArgs.fromBundle requires.
 */
package com.telvilio.android.ui.likeComment.view;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.telvilio.android.R;
import com.telvilio.android.ZzGraphDirections;

import java.util.HashMap;

public class CommentDirections {
  private CommentDirections() {
  }

  /**
   * Both arguments are validated through the private constructor, so a null fails here rather than
   * when the destination reads the Bundle.
   */
  @NonNull
  public static ActionComment2ToLike actionComment2ToLike(@NonNull String queID,
      @NonNull String liketype) {
    return new ActionComment2ToLike(queID, liketype);
  }

  public static NavDirections actionGlobalQuestionMainTabFragment2() {
    return ZzGraphDirections.actionGlobalQuestionMainTabFragment2();
  }

  public static NavDirections actionGlobalUserChat() {
    return ZzGraphDirections.actionGlobalUserChat();
  }

  /**
   * Unlike the Args classes, instances stay mutable after creation: the setters change this object
   * in place.
   */
  public static class ActionComment2ToLike implements NavDirections {
    @NonNull
    private final HashMap arguments = new HashMap();

    /**
     * queID is checked and stored before liketype, so when both are null the error names queID.
     */
    @SuppressWarnings("unchecked")
    private ActionComment2ToLike(@NonNull String queID, @NonNull String liketype) {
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
     * Replaces the value in place and returns this for chaining; this changes equals and hashCode
     * results, so an instance held as a map key must not be mutated.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public ActionComment2ToLike setQueID(@NonNull String queID) {
      if (queID == null) {
        throw new IllegalArgumentException("Argument \"queID\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("queID", queID);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionComment2ToLike setLiketype(@NonNull String liketype) {
      if (liketype == null) {
        throw new IllegalArgumentException("Argument \"liketype\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("liketype", liketype);
      return this;
    }

    /**
     * Builds a fresh Bundle from the map on each call, so later setter calls are reflected and
     * changes to the returned Bundle don't reach the stored values.
     */
    @NonNull
    @SuppressWarnings("unchecked")
    @Override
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
     * Equality needs matching key presence and values for both arguments and the same action ID.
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
      ActionComment2ToLike that = (ActionComment2ToLike) object;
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
     * Folds queID, liketype and the action ID with multiplier 31 from seed 1: 29791 + 961·h(queID)
     * + 31·h(liketype) + actionId, in wrapping int arithmetic, with 0 for a null value.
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
      return "ActionComment2ToLike(actionId=" + getActionId() + "){"
          + "queID=" + getQueID()
          + ", liketype=" + getLiketype()
          + "}";
    }

    @Override
    public int getActionId() {
      return R.id.action_comment2_to_like;
    }
  }
}
