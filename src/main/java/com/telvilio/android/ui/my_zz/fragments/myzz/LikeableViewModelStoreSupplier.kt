/*
 * Calls the owner producer again on each invocation and returns that owner's ViewModelStore.
 */
package com.telvilio.android.ui.my_zz.fragments.myzz

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class LikeableViewModelStoreSupplier(private val ownerProducer: () -> ViewModelStoreOwner):() -> ViewModelStore {

    override fun invoke(): ViewModelStore  {
        return ownerProducer().viewModelStore
    }

}
