package com.telvilio.android.ui.my_zz.fragments.myzz

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

 /**
  * Calls the producer on every invoke and returns the current owner's store.
  */
 class StoreProvider2(private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        val result = ownerProducer().viewModelStore
        return result
    }
}
