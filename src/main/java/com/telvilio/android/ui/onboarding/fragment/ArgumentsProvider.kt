/*
 * Exposes the fragment's arguments Bundle as a function, reading it at each call and throwing
 * IllegalStateException when none are set.
 */
package com.telvilio.android.ui.onboarding.fragment

import android.os.Bundle
import androidx.fragment.app.Fragment

class ArgumentsProvider(private val fragment: Fragment) : () -> Bundle {
    override fun invoke(): Bundle {
        return fragment.arguments
            ?: throw IllegalStateException("Fragment $fragment has null arguments")
    }
}
