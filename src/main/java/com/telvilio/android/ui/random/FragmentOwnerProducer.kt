/*
 * Hands back the same wrapped fragment on every call, as a no-argument producer.
 */
package com.telvilio.android.ui.random

import androidx.fragment.app.Fragment

class FragmentOwnerProducer(private val fragment: Fragment) : Function0<Fragment> {
    override fun invoke(): Fragment = fragment
}
