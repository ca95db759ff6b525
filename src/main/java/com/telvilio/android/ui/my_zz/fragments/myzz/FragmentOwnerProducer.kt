/*
 * Adapts a fixed fragment into a no-argument function that returns it.
 */
package com.telvilio.android.ui.my_zz.fragments.myzz

import androidx.fragment.app.Fragment

class FragmentOwnerProducer(private val ownerFragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = ownerFragment
}
