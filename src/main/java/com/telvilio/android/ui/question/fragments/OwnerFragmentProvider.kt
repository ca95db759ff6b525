/*
 * Exposes one fixed fragment as a no-argument function returning it on each call.
 */
package com.telvilio.android.ui.question.fragments

import androidx.fragment.app.Fragment

class OwnerFragmentProvider(private val fragment: Fragment) : Function0<Fragment> {
    override operator fun invoke(): Fragment {
        return fragment
    }
}
