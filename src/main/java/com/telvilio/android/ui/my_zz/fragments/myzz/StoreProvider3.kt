/*
 * Calls the owner producer anew on each invocation and returns that owner's current
 * ViewModelStore.
 */
package com.telvilio.android.ui.my_zz.fragments.myzz

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class StoreProvider3(private  val ownerProducer:()-> ViewModelStoreOwner) : Function0<ViewModelStore>{
    override fun invoke(): ViewModelStore {
        return ownerProducer().viewModelStore
    }

}
