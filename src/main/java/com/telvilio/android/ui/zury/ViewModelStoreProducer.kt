/*
 * Supplies the ViewModelStore of whichever Fragment the producer returns, asking the producer
 * again on each call.
 */
package com.telvilio.android.ui.zury

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelStoreProducer(
    private val ownerProducer: () -> Fragment
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        // Fragment implements ViewModelStoreOwner, so this cast holds.
        return ((ownerProducer() as ViewModelStoreOwner).viewModelStore)
    }
}
