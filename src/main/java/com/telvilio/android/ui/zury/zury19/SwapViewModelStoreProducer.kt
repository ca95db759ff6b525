/*
 * Resolves a ViewModelStore by calling the owner producer on each invoke and returning that
 * owner's store.
 */
package com.telvilio.android.ui.zury.zury19

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class SwapViewModelStoreProducer(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = ownerProducer().viewModelStore
}
