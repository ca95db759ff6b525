/*
 * Holds two required String navigation arguments, queID and liketype, and converts them to and
 * from a Bundle or a SavedStateHandle. Every creation path, fromBundle, fromSavedStateHandle or
 * Builder.build, either stores both keys with non-null values or throws IllegalArgumentException,
 * so the getters return non-null on any instance. The keys match those written by
 * CommentDirections.ActionComment2ToLike.getArguments, so that Bundle passes fromBundle's checks.
 */
package com.telvilio.android.ui.likeComment.view;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class LikeArgs implements NavArgs {
  /**
   * Values are put only as Strings, which the unchecked casts in the getters and converters rely
   * on.
   */
  @NonNull
  private final HashMap arguments = new HashMap();

  private LikeArgs() {
  }

  @SuppressWarnings("unchecked")
  private LikeArgs(@NonNull HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  /**
   * Checks queID before liketype and throws at the first key that is missing or null, naming that
   * key.
   */
  @NonNull
  @SuppressWarnings("unchecked")
  public static LikeArgs fromBundle(@NonNull Bundle bundle) {
    LikeArgs __result = new LikeArgs();
    // Sets the caller's Bundle class loader to this class's loader before reading, so the incoming
    // Bundle is changed.
    bundle.setClassLoader(LikeArgs.class.getClassLoader());
    if (bundle.containsKey("queID")) {
      String queID;
      // getString returns null for a null value and also for a non-String value under this key, so
      // both end in the null-value exception.
      queID = bundle.getString("queID");
      if (queID == null) {
        throw new IllegalArgumentException("Argument \"queID\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("queID", queID);
    } else {
      throw new IllegalArgumentException("Required argument \"queID\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("liketype")) {
      String liketype;
      liketype = bundle.getString("liketype");
      if (liketype == null) {
        throw new IllegalArgumentException("Argument \"liketype\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("liketype", liketype);
    } else {
      throw new IllegalArgumentException("Required argument \"liketype\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  /**
   * Same rules as fromBundle, read from a SavedStateHandle; a non-String value here fails with
   * ClassCastException at the assignment instead.
   */
  @NonNull
  @SuppressWarnings("unchecked")
  public static LikeArgs fromSavedStateHandle(@NonNull SavedStateHandle savedStateHandle) {
    LikeArgs __result = new LikeArgs();
    if (savedStateHandle.contains("queID")) {
      String queID;
      queID = savedStateHandle.get("queID");
      if (queID == null) {
        throw new IllegalArgumentException("Argument \"queID\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("queID", queID);
    } else {
      throw new IllegalArgumentException("Required argument \"queID\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("liketype")) {
      String liketype;
      liketype = savedStateHandle.get("liketype");
      if (liketype == null) {
        throw new IllegalArgumentException("Argument \"liketype\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("liketype", liketype);
    } else {
      throw new IllegalArgumentException("Required argument \"liketype\" is missing and does not have an android:defaultValue");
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
   * Writes back only present keys; since every instance holds both, the result satisfies
   * fromBundle and reads back to an equal LikeArgs.
   */
  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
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
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("queID")) {
      String queID = (String) arguments.get("queID");
      __result.set("queID", queID);
    }
    if (arguments.containsKey("liketype")) {
      String liketype = (String) arguments.get("liketype");
      __result.set("liketype", liketype);
    }
    return __result;
  }

  /**
   * Compares key presence first, then value, for queID and then liketype; presence matters because
   * a missing key and a null value both read as null.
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
    LikeArgs that = (LikeArgs) object;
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
    return true;
  }

  /**
   * Seed 1, multiplier 31: 961 + 31·h(queID) + h(liketype) in wrapping int arithmetic, 0 for null;
   * equal instances hold equal values, so their hashes match.
   */
  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getQueID() != null ? getQueID().hashCode() : 0);
    result = 31 * result + (getLiketype() != null ? getLiketype().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "LikeArgs{"
        + "queID=" + getQueID()
        + ", liketype=" + getLiketype()
        + "}";
  }

  /**
   * Keeps its own map; build hands it to the private constructor, which copies it, so later setter
   * calls never change an already built LikeArgs.
   */
  public static final class Builder {
    @NonNull
    private final HashMap arguments = new HashMap();

    /**
     * Copies the entries of an existing instance so edits here leave that instance unchanged.
     */
    public Builder(@NonNull LikeArgs original) {
      this.arguments.putAll(original.arguments);
    }

    /**
     * Stores queID before checking liketype, but a null liketype throws before the builder is
     * returned, so no partly filled builder is visible.
     */
    @SuppressWarnings("unchecked")
    public Builder(@NonNull String queID, @NonNull String liketype) {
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
    public LikeArgs build() {
      LikeArgs result = new LikeArgs(arguments);
      return result;
    }

    /**
     * Null is rejected as in the constructor; returns this so calls chain, e.g. new
     * Builder(args).setLiketype(t).build().
     */
    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setQueID(@NonNull String queID) {
      if (queID == null) {
        throw new IllegalArgumentException("Argument \"queID\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("queID", queID);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setLiketype(@NonNull String liketype) {
      if (liketype == null) {
        throw new IllegalArgumentException("Argument \"liketype\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("liketype", liketype);
      return this;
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
  }
}
