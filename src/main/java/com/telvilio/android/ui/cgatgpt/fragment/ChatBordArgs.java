/*
 * Holds three required, non-null String navigation arguments in a map keyed by argument name:
 * "title", "title_id" and "randomno". fromBundle and fromSavedStateHandle validate them in that
 * fixed order and throw IllegalArgumentException at the first one that is missing or null.
 * toBundle and toSavedStateHandle write them back under the same keys. Builder creates fresh
 * instances, either from the three values or as a copy of an existing one, and build() snapshots
 * its map. Note that the key for the second value is "title_id", while the getter and toString
 * call it titleId.
 */
package com.telvilio.android.ui.cgatgpt.fragment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class ChatBordArgs implements NavArgs {
  @NonNull
  private final HashMap arguments = new HashMap();

  private ChatBordArgs() {
  }

  @SuppressWarnings("unchecked")
  private ChatBordArgs(@NonNull HashMap argumentsMap) {
    // Copies the builder's map so that later setter calls on the builder do not leak into an
    // instance already returned.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static ChatBordArgs fromBundle(@NonNull Bundle bundle) {
    ChatBordArgs __result = new ChatBordArgs();
    // Sets this class's loader on the bundle before the first read, in case the bundle still has
    // to be unparcelled.
    bundle.setClassLoader(ChatBordArgs.class.getClassLoader());
    // Checks run in the order title, title_id, randomno; if both title and randomno are missing,
    // the exception names title.
    if (bundle.containsKey("title")) {
      String title;
      title = bundle.getString("title");
      // A key that is present but holds null is rejected in the same way as an absent key, so
      // every returned instance has all three values.
      if (title == null) {
        throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("title", title);
    } else {
      throw new IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue");
    }
    // The bundle key uses an underscore ("title_id"); a caller that writes "titleId" will hit the
    // missing-argument exception below.
    if (bundle.containsKey("title_id")) {
      String titleId;
      titleId = bundle.getString("title_id");
      if (titleId == null) {
        throw new IllegalArgumentException("Argument \"title_id\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("title_id", titleId);
    } else {
      throw new IllegalArgumentException("Required argument \"title_id\" is missing and does not have an android:defaultValue");
    }
    // randomno is read with getString like the others, so a number stored under this key comes
    // back as null and is rejected as a null value.
    if (bundle.containsKey("randomno")) {
      String randomno;
      randomno = bundle.getString("randomno");
      if (randomno == null) {
        throw new IllegalArgumentException("Argument \"randomno\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("randomno", randomno);
    } else {
      throw new IllegalArgumentException("Required argument \"randomno\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static ChatBordArgs fromSavedStateHandle(@NonNull SavedStateHandle savedStateHandle) {
    ChatBordArgs __result = new ChatBordArgs();
    if (savedStateHandle.contains("title")) {
      String title;
      // SavedStateHandle.get is unchecked; a non-String value stored under "title" fails with
      // ClassCastException on this assignment.
      title = savedStateHandle.get("title");
      if (title == null) {
        throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("title", title);
    } else {
      throw new IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("title_id")) {
      String titleId;
      // Uses the same "title_id" key as the bundle path, so a handle produced by
      // toSavedStateHandle can be read back by this method.
      titleId = savedStateHandle.get("title_id");
      if (titleId == null) {
        throw new IllegalArgumentException("Argument \"title_id\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("title_id", titleId);
    } else {
      throw new IllegalArgumentException("Required argument \"title_id\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("randomno")) {
      String randomno;
      randomno = savedStateHandle.get("randomno");
      if (randomno == null) {
        throw new IllegalArgumentException("Argument \"randomno\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("randomno", randomno);
    } else {
      throw new IllegalArgumentException("Required argument \"randomno\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getTitle() {
    // Returns the stored value; it cannot be null because every entry path rejects nulls.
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

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Each key is guarded only to tolerate an empty map; any instance from this class writes all
    // three keys, so the output bundle can be read back by fromBundle.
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
  public SavedStateHandle toSavedStateHandle() {
    // Writes the same keys as toBundle, so fromSavedStateHandle accepts the result.
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("title")) {
      String title = (String) arguments.get("title");
      __result.set("title", title);
    }
    if (arguments.containsKey("title_id")) {
      String titleId = (String) arguments.get("title_id");
      __result.set("title_id", titleId);
    }
    if (arguments.containsKey("randomno")) {
      String randomno = (String) arguments.get("randomno");
      __result.set("randomno", randomno);
    }
    return __result;
  }

  @Override
  @SuppressWarnings("unchecked")
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    // Exact class comparison, so a subclass instance never equals this one.
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ChatBordArgs that = (ChatBordArgs) object;
    // For each key, presence is compared first and then the value with a null-safe equals; any
    // single difference returns false, so ("A","B","C") and ("A","B","D") are not equal.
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
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Folds the three hashes in order, starting at 1; for "A", "B", "C" (codes 65, 66, 67):
    // 31+65=96, 31*96+66=3042, 31*3042+67=94369. Long strings simply wrap around in int
    // arithmetic.
    result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
    result = 31 * result + (getTitleId() != null ? getTitleId().hashCode() : 0);
    result = 31 * result + (getRandomno() != null ? getRandomno().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // The labels are field names, so titleId appears without the underscore used by its bundle
    // key.
    return "ChatBordArgs{"
        + "title=" + getTitle()
        + ", titleId=" + getTitleId()
        + ", randomno=" + getRandomno()
        + "}";
  }

  public static final class Builder {
    @NonNull
    private final HashMap arguments = new HashMap();

    public Builder(@NonNull ChatBordArgs original) {
      // Copying the original's map lets a caller change one value without touching the source
      // instance.
      this.arguments.putAll(original.arguments);
    }

    public Builder(@NonNull String title, @NonNull String titleId, @NonNull String randomno) {
      // The checks run in argument order; when one fails the constructor throws, so no half-filled
      // builder is ever returned.
      if (title == null) {
        throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
      }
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

    @NonNull
    public ChatBordArgs build() {
      // Builds from a copy of the current map, so one builder can produce several independent
      // instances.
      ChatBordArgs result = new ChatBordArgs(arguments);
      return result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Builder setTitle(@NonNull String title) {
      if (title == null) {
        throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
      }
      // Replaces the existing entry; the null check above is what keeps the non-null rule @NonNull
      // alone cannot enforce.
      this.arguments.put("title", title);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Builder setTitleId(@NonNull String titleId) {
      if (titleId == null) {
        throw new IllegalArgumentException("Argument \"title_id\" is marked as non-null but was passed a null value.");
      }
      // Writes under "title_id", the same key the bundle and handle paths use.
      this.arguments.put("title_id", titleId);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Builder setRandomno(@NonNull String randomno) {
      if (randomno == null) {
        throw new IllegalArgumentException("Argument \"randomno\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("randomno", randomno);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getTitle() {
      // The builder's getters read the builder's own map, so they reflect any setter calls made
      // since construction.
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
  }
}
