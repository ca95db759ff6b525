package com.telvilio.android.ui.profile.fragments

import androidx.fragment.app.Fragment

/**
 * Supplies the fragment itself as the owner for a `viewModels` delegate.
 */
class SpecialViewModelsFragment1(private val thisViewModels: Fragment) :
    () -> Fragment {
    /**
     * Always returns the fragment given at construction, so every lookup sees one owner.
     */
    override fun invoke(): Fragment {
        return thisViewModels
    }
}
