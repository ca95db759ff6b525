/*
 * Wraps a fragment as a producer that returns that same instance.
 */
package com.telvilio.android.ui.my_zz.fragments.myzz

import androidx.fragment.app.Fragment

class SpecialFragmentProvider2(private val fragment: Fragment):() -> Fragment {

    override fun invoke(): Fragment{
        return fragment
    }
}
