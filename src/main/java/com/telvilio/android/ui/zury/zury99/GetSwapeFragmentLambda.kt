package com.telvilio.android.ui.zury.zury99

import androidx.fragment.app.Fragment
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

// Supplies the owning fragment to the viewModels delegate
class GetSwapeFragmentLambda(private val fragment: Fragment): Lambda<Fragment>(0), Function0<Fragment> {
    /**
     * Returns the same fragment on every call; arity 0 matches Function0.
     */
    override fun invoke(): Fragment {
        return fragment
    }
}
