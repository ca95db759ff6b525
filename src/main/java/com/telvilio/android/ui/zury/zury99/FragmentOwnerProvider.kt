/*
 * A function object that always returns the fragment it was built with.
 */
package com.telvilio.android.ui.zury.zury99

import androidx.fragment.app.Fragment

class FragmentOwnerProvider(private val owner: Fragment) :
    () -> Fragment {
    override fun invoke(): Fragment = owner
}
