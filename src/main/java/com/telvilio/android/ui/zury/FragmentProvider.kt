/*
 * Wraps a fixed Fragment as a no-argument function that returns it.
 */
package com.telvilio.android.ui.zury

import androidx.fragment.app.Fragment

class FragmentProvider(private val thisViewModels: Fragment) :
    () -> Fragment {

    override fun invoke(): Fragment {
        return thisViewModels
    }

}
