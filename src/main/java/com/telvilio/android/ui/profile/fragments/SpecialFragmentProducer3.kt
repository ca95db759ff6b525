/*
 * A zero-argument function that always returns the fragment passed to its constructor.
 */
package com.telvilio.android.ui.profile.fragments

import androidx.fragment.app.Fragment

private class SpecialFragmentProducer3(private val thisViewModels: Fragment) : Function0<Fragment> {
    override fun invoke(): Fragment {
        return thisViewModels;
    }
}
