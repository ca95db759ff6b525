/*
 * On each call, asks ownerProducer for an owner and returns that owner's ViewModelStore.
 */
package com.telvilio.android.ui.profile.fragments

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class LikeApiStoreProvider(private val ownerProducer: () -> ViewModelStoreOwner) :
    Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = ownerProducer().viewModelStore
}
