package com.telvilio.android.ui.zury

import androidx.fragment.app.Fragment
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

// Supplies the fragment that owns the view models.
class Zury24HoursFragmentProducer5(private val viewModelsFragment: Fragment) : Lambda<Fragment>(0),
    Function0<Fragment> {
    /**
     * Always returns the fragment given at construction; no new fragment is created.
     */
    override fun invoke(): Fragment {
        return viewModelsFragment
    }
}
