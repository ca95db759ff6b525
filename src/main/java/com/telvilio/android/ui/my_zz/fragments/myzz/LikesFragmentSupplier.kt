/*
 * Returns the fragment it holds each time it is invoked.
 */
package com.telvilio.android.ui.my_zz.fragments.myzz

import androidx.fragment.app.Fragment

internal class LikesFragmentSupplier(private val thisViewModels: Fragment) :() -> Fragment  {

    override fun invoke(): Fragment {
        return thisViewModels
    }

}
