/*
 * Wraps a fixed Fragment as a function returning that same instance.
 */
package com.telvilio.android.ui.zury

import androidx.fragment.app.Fragment

class SwapeFragmentProducer(
    private val fragment: Fragment
) : () -> Fragment  {

    override fun invoke(): Fragment = fragment
}
