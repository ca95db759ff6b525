/*
 * Function0 that, on each invoke, calls ownerProducer for a ViewModelStoreOwner and returns that
 * owner's ViewModelStore.
 */
package com.telvilio.android.ui.zury.zuryEnter

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class SpecialViewModelsStore2(val ownerProducer: Function0<ViewModelStoreOwner>): Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return ownerProducer().getViewModelStore()
    }
}
