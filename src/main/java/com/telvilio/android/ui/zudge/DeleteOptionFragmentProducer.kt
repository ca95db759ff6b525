/*
 * Wraps one fragment as a zero-argument function that returns that same instance on every call.
 */
package com.telvilio.android.ui.zudge

import androidx.fragment.app.Fragment

class DeleteOptionFragmentProducer(private val viewModelsFragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = viewModelsFragment
}
