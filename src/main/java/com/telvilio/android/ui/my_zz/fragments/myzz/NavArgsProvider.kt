/*
 * Supplies a fragment's arguments as a non-null Bundle on each call, throwing
 * IllegalStateException when the fragment has none.
 */
package com.telvilio.android.ui.my_zz.fragments.myzz

import android.os.Bundle

import androidx.fragment.app.Fragment

 class NavArgsProvider(private val fragment: Fragment) : () -> Bundle {
    override fun invoke(): Bundle {
        val result = fragment.arguments
        return result
            ?: throw IllegalStateException("Fragment ${fragment} has null arguments")
    }
}
