/*
 * Returns the same fragment it was given on every call.
 */
package com.telvilio.android.ui.profile.fragments

import androidx.fragment.app.Fragment

class SpecialSecondFragmentProvider(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
