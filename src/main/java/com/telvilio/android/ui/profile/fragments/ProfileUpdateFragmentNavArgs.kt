/*
 * Returns the fragment's argument Bundle on demand; for a fragment created without arguments, each
 * call throws IllegalStateException instead of returning null.
 */
package com.telvilio.android.ui.profile.fragments

import android.os.Bundle
import androidx.fragment.app.Fragment

class ProfileUpdateFragmentNavArgs(private val fragment: Fragment) : Function0<Bundle> {
    public override operator fun invoke(): Bundle {
        val result = fragment.arguments
        return result ?: throw IllegalStateException("Fragment ${fragment} has null arguments")
    }
}
