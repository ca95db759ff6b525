/*
 * Holds three required String navigation arguments, quesid, commenttype and ansid, in a private
 * map and converts them to and from a Bundle or a SavedStateHandle. Instances come only from
 * fromBundle, fromSavedStateHandle or Builder.build, and each path either stores all three keys
 * with non-null values or throws IllegalArgumentException, so the getters return non-null on any
 * instance. equals, hashCode and toString all read through the getters.
 */
package com.telvilio.android.ui.likeComment.view;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class CommentArgs implements NavArgs {
  /**
   * Values are put only as Strings, which the unchecked casts in the getters and converters rely
   * on.
   */
  @NonNull
  private final HashMap arguments = new HashMap();

  private CommentArgs() {
  }

  @SuppressWarnings("unchecked")
  private CommentArgs(@NonNull HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  /**
   * Reads the keys in order quesid, commenttype, ansid and stops at the first that is absent or
   * null, so the error message names only the earliest bad argument.
   */
  @NonNull
  @SuppressWarnings("unchecked")
  public static CommentArgs fromBundle(@NonNull Bundle bundle) {
    CommentArgs __result = new CommentArgs();
    // The caller's Bundle is modified here: its class loader is set to the one that loaded
    // CommentArgs before any key is read.
    bundle.setClassLoader(CommentArgs.class.getClassLoader());
    if (bundle.containsKey("quesid")) {
      String quesid;
      // Bundle.getString yields null both for a key stored with a null value and for a key holding
      // a non-String value, so either case ends in the null-value exception below.
      quesid = bundle.getString("quesid");
      if (quesid == null) {
        throw new IllegalArgumentException("Argument \"quesid\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("quesid", quesid);
    } else {
      // A missing key is treated apart from a null value: there is no default to fall back on, so
      // the call fails instead of returning a partial instance.
      throw new IllegalArgumentException("Required argument \"quesid\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("commenttype")) {
      String commenttype;
      commenttype = bundle.getString("commenttype");
      if (commenttype == null) {
        throw new IllegalArgumentException("Argument \"commenttype\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("commenttype", commenttype);
    } else {
      throw new IllegalArgumentException("Required argument \"commenttype\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("ansid")) {
      String ansid;
      ansid = bundle.getString("ansid");
      if (ansid == null) {
        throw new IllegalArgumentException("Argument \"ansid\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("ansid", ansid);
    } else {
      throw new IllegalArgumentException("Required argument \"ansid\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  /**
   * Same checks and order as fromBundle, but reads a SavedStateHandle and sets no class loader.
   */
  @NonNull
  @SuppressWarnings("unchecked")
  public static CommentArgs fromSavedStateHandle(@NonNull SavedStateHandle savedStateHandle) {
    CommentArgs __result = new CommentArgs();
    if (savedStateHandle.contains("quesid")) {
      String quesid;
      // The value is cast to String on assignment, so a value of another type under this key
      // throws ClassCastException rather than the IllegalArgumentException used for null.
      quesid = savedStateHandle.get("quesid");
      if (quesid == null) {
        throw new IllegalArgumentException("Argument \"quesid\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("quesid", quesid);
    } else {
      throw new IllegalArgumentException("Required argument \"quesid\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("commenttype")) {
      String commenttype;
      commenttype = savedStateHandle.get("commenttype");
      if (commenttype == null) {
        throw new IllegalArgumentException("Argument \"commenttype\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("commenttype", commenttype);
    } else {
      throw new IllegalArgumentException("Required argument \"commenttype\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("ansid")) {
      String ansid;
      ansid = savedStateHandle.get("ansid");
      if (ansid == null) {
        throw new IllegalArgumentException("Argument \"ansid\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("ansid", ansid);
    } else {
      throw new IllegalArgumentException("Required argument \"ansid\" is missing and does not have an android:defaultValue");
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
   * Writes each key back only if present; every instance holds all three, so the returned Bundle
   * has exactly the keys fromBundle requires and reads back to an equal CommentArgs.
   */
  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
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
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("quesid")) {
      String quesid = (String) arguments.get("quesid");
      __result.set("quesid", quesid);
    }
    if (arguments.containsKey("commenttype")) {
      String commenttype = (String) arguments.get("commenttype");
      __result.set("commenttype", commenttype);
    }
    if (arguments.containsKey("ansid")) {
      String ansid = (String) arguments.get("ansid");
      __result.set("ansid", ansid);
    }
    return __result;
  }

  /**
   * Two instances are equal when they are the same class and agree on both key presence and value
   * for each argument, checked in order quesid, commenttype, ansid.
   */
  @SuppressWarnings("unchecked")
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    CommentArgs that = (CommentArgs) object;
    // Presence is compared before value because a missing key and a key mapped to null both make
    // the getter return null.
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
    return true;
  }

  /**
   * Folds the three values with multiplier 31 from a seed of 1, giving 29791 + 961·h(quesid) +
   * 31·h(commenttype) + h(ansid) in wrapping int arithmetic, with 0 for a null value; equal
   * instances hold equal values, so their hashes match.
   */
  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getQuesid() != null ? getQuesid().hashCode() : 0);
    result = 31 * result + (getCommenttype() != null ? getCommenttype().hashCode() : 0);
    result = 31 * result + (getAnsid() != null ? getAnsid().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "CommentArgs{"
        + "quesid=" + getQuesid()
        + ", commenttype=" + getCommenttype()
        + ", ansid=" + getAnsid()
        + "}";
  }

  public static final class Builder {
    @NonNull
    private final HashMap arguments = new HashMap();

    /**
     * Starts from a copy of another instance's entries, so setters here never change the original.
     */
    public Builder(@NonNull CommentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    /**
     * Each argument is checked and stored in turn; a null in a later one throws after earlier ones
     * were put, but the builder is then never returned, so no half-filled builder escapes.
     */
    @SuppressWarnings("unchecked")
    public Builder(@NonNull String quesid, @NonNull String commenttype, @NonNull String ansid) {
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
     * The private constructor copies this map, so further setter calls on the builder leave the
     * returned CommentArgs unchanged, and build can be called again for another independent
     * instance.
     */
    @NonNull
    public CommentArgs build() {
      CommentArgs result = new CommentArgs(arguments);
      return result;
    }

    /**
     * Rejects null as the constructor does and returns this builder so calls chain, e.g. new
     * Builder(args).setQuesid(q).build().
     */
    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setQuesid(@NonNull String quesid) {
      if (quesid == null) {
        throw new IllegalArgumentException("Argument \"quesid\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("quesid", quesid);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setCommenttype(@NonNull String commenttype) {
      if (commenttype == null) {
        throw new IllegalArgumentException("Argument \"commenttype\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("commenttype", commenttype);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setAnsid(@NonNull String ansid) {
      if (ansid == null) {
        throw new IllegalArgumentException("Argument \"ansid\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("ansid", ansid);
      return this;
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
  }
}
