/*
 * Gives a function that returns the ViewModelStore of whatever owner the producer yields.
 */
package com.telvilio.android.ui.zury

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProvider(private val ownerProducer: () -> ViewModelStoreOwner) :
    () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        // The owner is fetched each time invoke runs, not when the object is built, so the store
        // always comes from the producer's current owner.
        val viewmode = ownerProducer().viewModelStore
        return viewmode
    }

}
