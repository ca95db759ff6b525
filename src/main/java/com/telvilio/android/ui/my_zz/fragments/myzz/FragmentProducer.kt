/*
 * Wraps one fixed Fragment as a no-argument function that returns that same instance.
 */
package com.telvilio.android.ui.my_zz.fragments.myzz

import androidx.fragment.app.Fragment

class FragmentProducer(
    private val fragment: Fragment
) : () -> Fragment {
    override fun invoke() = fragment
}
