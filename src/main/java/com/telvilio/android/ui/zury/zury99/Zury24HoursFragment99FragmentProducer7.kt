/*
 * A zero-argument function that returns the fragment given at construction, on every call.
 */
package com.telvilio.android.ui.zury.zury99

class Zury24HoursFragment99FragmentProducer7(private val fragment: androidx.fragment.app.Fragment) :
    kotlin.jvm.internal.Lambda<androidx.fragment.app.Fragment>(0),
    kotlin.jvm.functions.Function0<androidx.fragment.app.Fragment> {
    override fun invoke(): androidx.fragment.app.Fragment = fragment
}
