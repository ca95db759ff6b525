/*
 * Builds a producer that looks up the owner's view model store on each call, defaulting to this
 * fragment.
 */
package com.telvilio.android.ui.my_zz.fragments.myzz

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

fun MyZZHistoryDetailsFragment.getReviewRatingStoreProvider(
    ownerProducer: () -> ViewModelStoreOwner = getReviewRatingFragmentProvider()
):()->ViewModelStore{
    return { ownerProducer().viewModelStore }
}
