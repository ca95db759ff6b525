package com.telvilio.android.ui.zury.zuryEnter

import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda

// Supplies the fragment itself as the owner for its view models
class FragmentProvider(private val fragment: Fragment) : Lambda<Fragment>(0), () -> Fragment
{
    // Always returns the fragment given at construction.
    override fun invoke(): Fragment {
        return fragment
    }
}
