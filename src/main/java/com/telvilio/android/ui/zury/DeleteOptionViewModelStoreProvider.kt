/*
 * Supplies a ViewModelStore as a function, calling the owner producer on every invoke rather than
 * caching its store.
 */
package com.telvilio.android.ui.zury

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class DeleteOptionViewModelStoreProvider(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = ownerProducer().viewModelStore
}
