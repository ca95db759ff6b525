/*
 * Wraps one Fragment as a producer function returning it on every call.
 */
package com.telvilio.android.ui.zury.zury19

import androidx.fragment.app.Fragment

class FragmentOwnerProvider(
    private val thisViewModels: Fragment
) : () -> Fragment {
    override fun invoke(): Fragment = thisViewModels
}
