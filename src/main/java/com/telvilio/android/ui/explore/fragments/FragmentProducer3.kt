package com.telvilio.android.ui.explore.fragments

import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda

// Supplies the fragment that owns the view models.
class FragmentProducer3(private val thisViewModels: Fragment) : Lambda<Fragment>(0), Function0<Fragment> {

    /**
     * Returns the same fragment given at construction on every call.
     */
    override fun invoke(): Fragment {
        return thisViewModels
    }
}
