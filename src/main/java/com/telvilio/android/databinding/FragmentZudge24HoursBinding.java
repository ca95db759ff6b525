// What Android's view binding generated from res/layout/fragment_zudge24_hours.xml (the Gradle
// plugin can't run here): the views the code reads, looked up once on the layout's root.
package com.telvilio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.telvilio.android.R;

public final class FragmentZudge24HoursBinding {
  private final LinearLayout rootView;

  public final ProgressBar animationView;

  public final SwipeRefreshLayout swipeRefresh;

  /**
   * Private, so instances come only from bind, either directly or through inflate.
   */
  private FragmentZudge24HoursBinding(LinearLayout rootView, ProgressBar animationView,
      SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.swipeRefresh = swipeRefresh;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Turns the layout resource into views and binds them in one call; parent may be null when the
   * caller adds the root to a container itself.
   */
  public static FragmentZudge24HoursBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    return bind(inflater.inflate(R.layout.fragment_zudge24_hours, parent, attachToParent));
  }

  /**
   * Casts rootView to LinearLayout, so a root of another type throws ClassCastException; an id
   * missing from the layout leaves its field null, since findViewById's result is not checked.
   */
  public static FragmentZudge24HoursBinding bind(View rootView) {
    return new FragmentZudge24HoursBinding((LinearLayout) rootView,
        rootView.findViewById(R.id.animationView), rootView.findViewById(R.id.swipeRefresh));
  }
}
