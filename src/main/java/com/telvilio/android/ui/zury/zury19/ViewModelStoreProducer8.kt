/*
 * Maps an owner supplier to that owner's ViewModel store, re-fetching the owner on each call.
 */
package com.telvilio.android.ui.zury.zury19

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProducer8(private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStore { override fun invoke(): ViewModelStore {
    return ownerProducer().viewModelStore
} }
