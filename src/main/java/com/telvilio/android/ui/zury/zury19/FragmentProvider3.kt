/*
 * Wraps a fragment as a function that returns that same instance.
 */
package com.telvilio.android.ui.zury.zury19

import androidx.fragment.app.Fragment

class FragmentProvider3(private val viewModelsFragment: Fragment) : () -> Fragment { override fun invoke(): Fragment = viewModelsFragment}
