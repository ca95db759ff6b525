/*
 * Wraps a fragment as a no-argument function that returns that same instance on each call.
 */
package com.telvilio.android.ui.zury.zury19

import androidx.fragment.app.Fragment

class OwnerFragmentProvider(private val thisViewModels: Fragment)
    : Function0<Fragment> {
    override fun invoke(): Fragment {
        return thisViewModels
    }
}
