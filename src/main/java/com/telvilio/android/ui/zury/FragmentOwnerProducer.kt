/*
 * Wraps a fixed Fragment as a function that returns it on every call.
 */
package com.telvilio.android.ui.zury

import androidx.fragment.app.Fragment

internal class FragmentOwnerProducer(private val thisViewModels: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        return thisViewModels
    }
}
