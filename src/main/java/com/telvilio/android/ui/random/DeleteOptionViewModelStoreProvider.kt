/*
 * Wraps a ViewModelStoreOwner producer as a function that returns that owner's ViewModelStore each
 * time it is invoked.
 */
package com.telvilio.android.ui.random

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class DeleteOptionViewModelStoreProvider(private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = ownerProducer().viewModelStore
}
