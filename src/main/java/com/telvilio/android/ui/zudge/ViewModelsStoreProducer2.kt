package com.telvilio.android.ui.zudge

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

/**
 * Supplies the view model store of the owner returned by [ownerProducer].
 */
class ViewModelsStoreProducer2(private val ownerProducer:()-> ViewModelStoreOwner) : Lambda<ViewModelStore>(0),
    Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        // Calls ownerProducer on each invocation, so the store comes from its current owner.
        return ownerProducer().viewModelStore
    }
}
