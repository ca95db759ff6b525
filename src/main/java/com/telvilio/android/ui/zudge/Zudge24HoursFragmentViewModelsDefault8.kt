/*
 * Returns the ViewModelStore of whatever owner the producer gives, calling the producer anew on
 * each invocation.
 */
package com.telvilio.android.ui.zudge

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class Zudge24HoursFragmentViewModelsDefault8(
    private val ownerProducer: () -> ViewModelStoreOwner
) : Function0<ViewModelStore> {

    override operator fun invoke(): ViewModelStore = ownerProducer().viewModelStore
}
