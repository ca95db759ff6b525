/*
 * Function0 that asks ownerProducer for an owner each time it is invoked and returns its
 * ViewModelStore.
 */
package com.telvilio.android.ui.zury.zuryEnter

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class SpecialViewModelsStore4(val ownerProducer: Function0<ViewModelStoreOwner>): Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return ownerProducer().getViewModelStore()
    }
}
