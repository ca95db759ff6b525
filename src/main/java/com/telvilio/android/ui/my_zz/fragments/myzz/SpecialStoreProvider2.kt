/*
 * Returns the view-model store of the owner that ownerProducer yields, calling ownerProducer anew
 * each time.
 */
package com.telvilio.android.ui.my_zz.fragments.myzz

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class SpecialStoreProvider2(private val ownerProducer: () -> ViewModelStoreOwner):() -> ViewModelStore {

    override fun invoke(): ViewModelStore{
        return ownerProducer().viewModelStore
    }
}
