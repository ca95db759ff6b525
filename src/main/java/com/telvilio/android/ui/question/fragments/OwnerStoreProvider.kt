/*
 * Yields the ViewModelStore of whichever owner the producer returns, calling the producer anew on
 * every invocation.
 */
package com.telvilio.android.ui.question.fragments

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class OwnerStoreProvider(private val ownerProducer: () -> ViewModelStoreOwner) :
    Function0<ViewModelStore> {
    override operator fun invoke() = ownerProducer().viewModelStore
}
