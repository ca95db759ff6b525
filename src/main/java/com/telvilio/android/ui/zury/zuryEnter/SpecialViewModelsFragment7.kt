/*
 * Function0 whose invoke always hands back the Fragment it was built with.
 */
package com.telvilio.android.ui.zury.zuryEnter

import androidx.fragment.app.Fragment

class SpecialViewModelsFragment7(private val thisViewModels: Fragment): Function0<Fragment> {
    override fun invoke(): Fragment  = thisViewModels
}
