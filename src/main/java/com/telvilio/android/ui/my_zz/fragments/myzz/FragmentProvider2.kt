/*
 * Wraps one fixed fragment as a no-argument function that returns it on every call.
 */
package com.telvilio.android.ui.my_zz.fragments.myzz

import androidx.fragment.app.Fragment

class FragmentProvider2(private  val thisViewModels:Fragment): Function0<Fragment> {
    override fun invoke(): Fragment {
        return thisViewModels
    }

}
