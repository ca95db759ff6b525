/*
 * Holds the single required navigation argument mUrl, a non-null String, in a map keyed by
 * argument name. fromBundle and fromSavedStateHandle read it in and throw IllegalArgumentException
 * if the key is missing or its value is null. toBundle and toSavedStateHandle write it back under
 * the same key. Builder makes new instances, either from a URL or by copying an existing instance.
 */
package com.telvilio.android.ui;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class VideoPreviewArgs implements NavArgs {
  @NonNull
  private final HashMap arguments = new HashMap();

  private VideoPreviewArgs() {
  }

  @SuppressWarnings("unchecked")
  private VideoPreviewArgs(@NonNull HashMap argumentsMap) {
    // Copies the builder's map, so later builder setters cannot change an instance that has
    // already been built.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static VideoPreviewArgs fromBundle(@NonNull Bundle bundle) {
    VideoPreviewArgs __result = new VideoPreviewArgs();
    // Gives the bundle this class's loader before any value is read, in case the bundle has to be
    // unparcelled.
    bundle.setClassLoader(VideoPreviewArgs.class.getClassLoader());
    if (bundle.containsKey("mUrl")) {
      String mUrl;
      mUrl = bundle.getString("mUrl");
      if (mUrl == null) {
        // A key present with a null value is rejected just like a missing key, so any instance
        // returned holds a non-null URL.
        throw new IllegalArgumentException("Argument \"mUrl\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("mUrl", mUrl);
    } else {
      throw new IllegalArgumentException("Required argument \"mUrl\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static VideoPreviewArgs fromSavedStateHandle(@NonNull SavedStateHandle savedStateHandle) {
    VideoPreviewArgs __result = new VideoPreviewArgs();
    if (savedStateHandle.contains("mUrl")) {
      String mUrl;
      // SavedStateHandle.get is unchecked; a non-String value stored under this key fails with
      // ClassCastException on this assignment.
      mUrl = savedStateHandle.get("mUrl");
      if (mUrl == null) {
        throw new IllegalArgumentException("Argument \"mUrl\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("mUrl", mUrl);
    } else {
      throw new IllegalArgumentException("Required argument \"mUrl\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getMUrl() {
    return (String) arguments.get("mUrl");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // The key check keeps this safe for an empty map, even though every public path into the class
    // stores the key.
    if (arguments.containsKey("mUrl")) {
      String mUrl = (String) arguments.get("mUrl");
      __result.putString("mUrl", mUrl);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("mUrl")) {
      String mUrl = (String) arguments.get("mUrl");
      __result.set("mUrl", mUrl);
    }
    return __result;
  }

  @Override
  @SuppressWarnings("unchecked")
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    // Compares exact classes, so an instance of a subclass never equals this one.
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    VideoPreviewArgs that = (VideoPreviewArgs) object;
    // Key presence is compared first, then the values with a null-safe equals; for example, two
    // args holding "a.mp4" are equal, while "a.mp4" and "b.mp4" are not.
    if (arguments.containsKey("mUrl") != that.arguments.containsKey("mUrl")) {
      return false;
    }
    if (getMUrl() != null ? !getMUrl().equals(that.getMUrl()) : that.getMUrl() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Consistent with equals: equal URLs give the same result, 31 + url.hashCode().
    result = 31 * result + (getMUrl() != null ? getMUrl().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "VideoPreviewArgs{"
        + "mUrl=" + getMUrl()
        + "}";
  }

  public static final class Builder {
    @NonNull
    private final HashMap arguments = new HashMap();

    public Builder(@NonNull VideoPreviewArgs original) {
      // Copying the original's map lets a caller change the URL without touching the source
      // instance.
      this.arguments.putAll(original.arguments);
    }

    public Builder(@NonNull String mUrl) {
      // Runtime check backing @NonNull, which Java does not enforce by itself.
      if (mUrl == null) {
        throw new IllegalArgumentException("Argument \"mUrl\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("mUrl", mUrl);
    }

    @NonNull
    public VideoPreviewArgs build() {
      // build() copies the map each time, so one builder can produce several independent
      // instances.
      VideoPreviewArgs result = new VideoPreviewArgs(arguments);
      return result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Builder setMUrl(@NonNull String mUrl) {
      if (mUrl == null) {
        throw new IllegalArgumentException("Argument \"mUrl\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("mUrl", mUrl);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getMUrl() {
      return (String) arguments.get("mUrl");
    }
  }
}
