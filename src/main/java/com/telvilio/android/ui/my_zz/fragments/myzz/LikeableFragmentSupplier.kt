/*
 * Returns the same fragment it was built with, on every call.
 */
package com.telvilio.android.ui.my_zz.fragments.myzz

import androidx.fragment.app.Fragment

internal class LikeableFragmentSupplier(private val thisViewModels: Fragment) :() -> Fragment  {

    override fun invoke(): Fragment {
        return thisViewModels
    }

}
