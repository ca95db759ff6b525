/*
 * Wraps a function producing a ViewModelStoreOwner and, on each invoke, calls it afresh and
 * returns that owner's ViewModelStore.
 */
package com.telvilio.android.ui.random

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

import kotlin.jvm.internal.Lambda

class JointQuestionViewModelStore(private val ownerProducer: () -> ViewModelStoreOwner) : Lambda<ViewModelStore>(0),
    Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return ownerProducer().viewModelStore
    }
}
