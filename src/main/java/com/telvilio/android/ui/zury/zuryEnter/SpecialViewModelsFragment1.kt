/*
 * Function0 that returns the same given Fragment on every invoke call.
 */
package com.telvilio.android.ui.zury.zuryEnter

import androidx.fragment.app.Fragment

class SpecialViewModelsFragment1(private val thisViewModels: Fragment): Function0<Fragment> {
    override fun invoke(): Fragment  = thisViewModels
}
