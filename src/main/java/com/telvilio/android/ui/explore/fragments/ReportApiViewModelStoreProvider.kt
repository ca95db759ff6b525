/*
 * Reads the owner's ViewModelStore afresh on each call, so the owner is resolved lazily.
 */
package com.telvilio.android.ui.explore.fragments

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ReportApiViewModelStoreProvider(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = ownerProducer().viewModelStore
}
