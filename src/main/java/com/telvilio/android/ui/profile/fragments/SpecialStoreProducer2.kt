/*
 * A zero-argument function that calls its owner producer on every call and returns that owner's
 * ViewModelStore.
 */
package com.telvilio.android.ui.profile.fragments

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

private class SpecialStoreProducer2(private val ownerProducer: () -> ViewModelStoreOwner) :
    Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return ownerProducer().viewModelStore
    }
}
