/*
 * Looks up a ViewModelStore lazily: each call runs the wrapped producer and returns the store of
 * the owner it yields.
 */
package com.telvilio.android.ui.zury.zury99

class Zury24HoursFragment99ViewModelStoreProducer2(
    private val ownerProducer: kotlin.jvm.functions.Function0<*>
) : kotlin.jvm.internal.Lambda<androidx.lifecycle.ViewModelStore>(0),
    kotlin.jvm.functions.Function0<androidx.lifecycle.ViewModelStore> {
    /**
     * The cast fails at run time if the producer yields anything other than a ViewModelStoreOwner.
     */
    override fun invoke(): androidx.lifecycle.ViewModelStore =
        (ownerProducer() as androidx.lifecycle.ViewModelStoreOwner).viewModelStore
}
