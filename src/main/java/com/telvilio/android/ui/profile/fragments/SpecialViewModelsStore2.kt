package com.telvilio.android.ui.profile.fragments

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Returns the [ViewModelStore] of the owner produced by [ownerProducer].
 */
class SpecialViewModelsStore2(private val ownerProducer: () -> ViewModelStoreOwner) :
    () -> ViewModelStore {
    /**
     * Calls ownerProducer on every invocation and caches nothing, so the store follows the owner
     * it returns.
     */
    override fun invoke(): ViewModelStore {
        return ownerProducer().viewModelStore
    }
}
