package com.telvilio.android.ui.zudge

import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda

/**
 * Supplies the fragment that owns the view model store.
 */
class ViewModelsFragmentProducer3(private val thisViewModels: Fragment) : Lambda<Fragment>(0),
    Function0<Fragment> {
    /**
     * Returns the same fragment instance on every call.
     */
    override fun invoke() = thisViewModels
}
