package com.telvilio.android.ui.my_zz.fragments.myzz

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

 /**
  * The store comes from whichever owner the producer returns at call time.
  */
 class StoreProvider6(private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        val result = ownerProducer().viewModelStore
        return result
    }
}
