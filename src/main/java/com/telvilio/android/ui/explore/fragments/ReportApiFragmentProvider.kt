/*
 * Returns the same wrapped fragment on every call, acting as a fragment producer.
 */
package com.telvilio.android.ui.explore.fragments

import androidx.fragment.app.Fragment

class ReportApiFragmentProvider(private val fragment: Fragment) : () -> Fragment {
    override fun invoke() = fragment
}
