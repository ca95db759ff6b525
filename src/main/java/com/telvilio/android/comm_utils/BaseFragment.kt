/*
 * Inflates a fragment's layout once and returns that same View on later calls. Before the view is
 * reused, it is removed from its old parent, because a View may have only one parent.
 */
package com.telvilio.android.comm_utils

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

open class BaseFragment : Fragment() {
    var hasInitializedRootView = false
    private var rootView: View? = null
    fun getPersistentView(
        inflater: LayoutInflater?,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
        layout: Int
    ): View? {
        // If inflater is null, rootView stays null and the next call tries inflating again.
        if (rootView == null) {
            rootView = inflater?.inflate(layout, container, false)
        } else {
            val parent = if (rootView != null) rootView?.parent else null
            val parent_view = if (parent is ViewGroup) parent else null
            if (parent_view != null) {
                parent_view.removeView(rootView)
            }
        }
        return rootView
    }

}
