/*
 * On each invocation, asks the producer for its ViewModelStoreOwner and returns that owner's
 * ViewModelStore, so the owner is found lazily.
 */
package com.telvilio.android.ui.profile.fragments

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ProfileFragmentViewModelsStore4(private val ownerProducer: () -> ViewModelStoreOwner) :
    Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return ownerProducer.invoke().viewModelStore
    }
}
