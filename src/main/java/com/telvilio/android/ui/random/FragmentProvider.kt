/*
 * Wraps a fragment as a no-argument function that returns that same instance on every call.
 */
package com.telvilio.android.ui.random

import androidx.fragment.app.Fragment

class FragmentProvider(private val thisViewModels: Fragment) : Function0<Fragment> {
    override fun invoke(): Fragment  = thisViewModels
}
