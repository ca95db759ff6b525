package com.telvilio.android.ui.zudge

import androidx.fragment.app.Fragment

import kotlin.jvm.internal.Lambda

/**
 * Supplies the fragment that owns the view models of JointQuestionsFragment.
 */
class `JointQuestionsFragment$special$$inlined$viewModels$default$1`(
    val thisViewModels: Fragment
) : Lambda<Fragment>(0), () -> Fragment {
    /**
     * Always returns the fragment given at construction, so every call yields the same instance.
     */
    override fun invoke(): Fragment {
        return thisViewModels
    }
}
