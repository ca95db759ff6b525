/*
 * A function object that calls ownerProducer on every invoke and returns that owner's
 * ViewModelStore, so the owner is resolved only when the store is requested.
 */
package com.telvilio.android.ui.my_zz.fragments.myzz

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class LikeableViewModelStoreProvider(private val ownerProducer: () -> ViewModelStoreOwner) :
    () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        val viewModelStore = ownerProducer().viewModelStore
        return viewModelStore
    }
}
