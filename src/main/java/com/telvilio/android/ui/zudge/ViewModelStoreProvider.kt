package com.telvilio.android.ui.zudge

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

import kotlin.jvm.internal.Lambda

/**
 * Supplies the view model store of the owner returned by [ownerProducer].
 */
class `JointQuestionsFragment$special$$inlined$viewModels$default$2`(
    val ownerProducer: Function0<*>
) : Lambda<ViewModelStore>(0), () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        // Reads the store on each call and throws ClassCastException if the producer returns
        // something that is not a ViewModelStoreOwner.
        val viewModelStore = (ownerProducer.invoke() as ViewModelStoreOwner).viewModelStore
        return viewModelStore
    }
}
