/*
 * A no-argument function that hands back the fragment given at construction.
 */
package com.telvilio.android.ui.zudge

import androidx.fragment.app.Fragment

internal class Zudge24HoursFragmentViewModelsDefault9(
    private val thisViewModels: Fragment
) : Function0<Fragment> {

    override operator fun invoke(): Fragment = thisViewModels
}
