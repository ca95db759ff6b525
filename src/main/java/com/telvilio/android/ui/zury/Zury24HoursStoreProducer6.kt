package com.telvilio.android.ui.zury

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

// Supplies the view model store of the owner returned by the producer.
class Zury24HoursStoreProducer6(private val ownerProducer: Function0<*>) : Lambda<ViewModelStore>(0),
    Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        // Throws ClassCastException if the producer returns something other than a
        // ViewModelStoreOwner; the store is looked up on every call.
        return (ownerProducer.invoke() as ViewModelStoreOwner).viewModelStore
    }
}
