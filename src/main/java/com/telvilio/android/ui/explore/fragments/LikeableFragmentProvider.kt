package com.telvilio.android.ui.explore.fragments

import androidx.fragment.app.Fragment

/**
 * A class that provides a [Fragment].
 */
class LikeableFragmentProvider(private val fragment: Fragment) : () -> Fragment {
  /**
   * Returns the same Fragment instance on every call.
   */
  override fun invoke() = fragment
}
