/*
 * A zero-argument function that returns the fragment's arguments bundle, and throws
 * IllegalStateException when the fragment has no arguments set.
 */
package com.telvilio.android.ui.profile.fragments

import android.os.Bundle
import androidx.fragment.app.Fragment

private class SpecialNavArgsProvider(private val thisNavArgs: Fragment) : Function0<Bundle> {
    override fun invoke(): Bundle {
        val result = thisNavArgs.arguments
        return result ?: throw IllegalStateException("Fragment $thisNavArgs has null arguments")
    }

}
