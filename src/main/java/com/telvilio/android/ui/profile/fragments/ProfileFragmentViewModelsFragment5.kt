/*
 * Hands back the fragment passed to the constructor whenever invoked, serving as a no-argument
 * producer.
 */
package com.telvilio.android.ui.profile.fragments

import androidx.fragment.app.Fragment

class ProfileFragmentViewModelsFragment5(private val thisViewModels: Fragment) : Function0<Fragment> {
    override fun invoke(): Fragment {
        return thisViewModels
    }
}
