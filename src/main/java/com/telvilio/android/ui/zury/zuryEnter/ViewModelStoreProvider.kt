/*
 * Resolves a view model store lazily: each call asks the given producer for its owner and returns
 * that owner's store.
 */
package com.telvilio.android.ui.zury.zuryEnter

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

class ViewModelStoreProvider(private val ownerProducer: () -> ViewModelStoreOwner):Lambda<ViewModelStore>(0), () -> ViewModelStore
{
    override fun invoke(): ViewModelStore {
        return ownerProducer().viewModelStore
    }
}
