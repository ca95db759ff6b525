package com.telvilio.android.ui.my_zz.fragments.myzz

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

 /**
  * Resolves the owner anew on each call before reading its view model store.
  */
 class StoreProvider4(private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        val result = ownerProducer().viewModelStore
        return result
    }
}
