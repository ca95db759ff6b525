/*
 * A function object that always returns the fragment it was constructed with.
 */
package com.telvilio.android.ui.my_zz.fragments.myzz

import androidx.fragment.app.Fragment

class LikeableFragmentProvider(private val thisViewModels: Fragment) :
    () -> Fragment {
    override fun invoke(): Fragment {
        return thisViewModels
    }
}
