/*
 * Wraps a fixed fragment as a no-argument function that always returns it.
 */
package com.telvilio.android.ui.zury

import androidx.fragment.app.Fragment

internal class DeleteOptionFragmentProvider(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
