package com.telvilio.android.ui.explore.fragments

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

// Supplies the view model store of the owner returned by ownerProducer.
class ViewModelStoreProducer2(private val ownerProducer: Function0<Any>) : Lambda<ViewModelStore>(0),
    Function0<ViewModelStore> {

    override fun invoke(): ViewModelStore {
        // Throws ClassCastException if the owner is not a ViewModelStoreOwner; ownerProducer runs
        // again on every call.
        return (ownerProducer.invoke() as ViewModelStoreOwner).viewModelStore
    }
}
