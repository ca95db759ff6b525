/*
 * Builds a store producer that asks the owner for its view model store on each call, by default
 * this fragment.
 */
package com.telvilio.android.ui.my_zz.fragments.myzz

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

fun MyZZHistoryDetailsFragment.getReportViewModelStoreProvider(
    ownerProducer: () -> ViewModelStoreOwner = getReportFragmentProvider()
):()->ViewModelStore{
    return { ownerProducer().viewModelStore }
}
