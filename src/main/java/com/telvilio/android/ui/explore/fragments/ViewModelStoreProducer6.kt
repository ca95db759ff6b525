package com.telvilio.android.ui.explore.fragments

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

// Supplies the view model store of the owner returned by ownerProducer.
class ViewModelStoreProducer6(private val ownerProducer: Function0<Any>) : Lambda<ViewModelStore>(0),
    Function0<ViewModelStore> {

    /**
     * Throws ClassCastException if the owner is not a ViewModelStoreOwner; ownerProducer runs
     * again on every call.
     */
    override fun invoke(): ViewModelStore {
        return (ownerProducer.invoke() as ViewModelStoreOwner).viewModelStore
    }
}
