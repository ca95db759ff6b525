package com.telvilio.android.ui.random

import androidx.fragment.app.Fragment

// Supplies the fragment itself as the view model store owner
class DeleteOptionFragmentProvider(private val fragment: Fragment) : () -> Fragment {
    /**
     * Always returns the fragment it was built with, never another one.
     */
    override fun invoke(): Fragment = fragment
}
