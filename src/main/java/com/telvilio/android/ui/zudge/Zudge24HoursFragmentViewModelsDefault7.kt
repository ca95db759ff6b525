/*
 * Wraps a fragment as a function that always returns that same fragment.
 */
package com.telvilio.android.ui.zudge

import androidx.fragment.app.Fragment

internal class Zudge24HoursFragmentViewModelsDefault7(
    private val thisViewModels: Fragment
) : Function0<Fragment> {

    override operator fun invoke(): Fragment = thisViewModels
}
