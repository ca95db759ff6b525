/*
 * Adapts an owner producer into a function that, per call, returns that owner's ViewModelStore.
 */
package com.telvilio.android.ui.zury

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class SwapeViewModelStoreProducer(
    private val ownerProducer: () -> ViewModelStoreOwner
) :()-> ViewModelStore
 {

    override fun invoke() = ownerProducer().viewModelStore
}
