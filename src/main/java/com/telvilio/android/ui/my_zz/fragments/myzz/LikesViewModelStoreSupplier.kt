/*
 * Fetches the owner from the producer on each call and returns its ViewModelStore.
 */
package com.telvilio.android.ui.my_zz.fragments.myzz

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class LikesViewModelStoreSupplier(private val ownerProducer: () -> ViewModelStoreOwner):() -> ViewModelStore {

    override fun invoke(): ViewModelStore  {
        return ownerProducer().viewModelStore
    }

}
