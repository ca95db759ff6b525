package com.telvilio.android.ui.profile.fragments

import androidx.fragment.app.Fragment

/** Supplies the fragment itself as the owner of the report view model. */
class ReportApiFragmentProvider(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
