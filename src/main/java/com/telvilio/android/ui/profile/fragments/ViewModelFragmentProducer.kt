/*
 * Supplies a fixed fragment through a no-argument function, returning the same instance on every
 * call.
 */
package com.telvilio.android.ui.profile.fragments

import androidx.fragment.app.Fragment

class ViewModelFragmentProducer<T>(private val fragment: T) : () -> T where T : Fragment {
    override fun invoke(): T = fragment
}
