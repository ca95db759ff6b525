/*
 * Supplies a ViewModelStore by calling the owner producer on each invoke and returning that
 * owner's store.
 */
package com.telvilio.android.ui.zury.zury99

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class SwapeViewModelStoreProvider(private val ownerProducer: () -> ViewModelStoreOwner) :
    () -> ViewModelStore {
    override fun invoke(): ViewModelStore = ownerProducer().viewModelStore
}
