/*
 * Returns the fragment it was built with on every invoke.
 */
package com.telvilio.android.ui.profile.fragments

import androidx.fragment.app.Fragment

class ReportApiFragmentProvider(private val fragment: Fragment) : Function0<Fragment> {
    override fun invoke(): Fragment = fragment
}
