/*
 * Yields a producer returning this fragment, the default owner for getReviewRatingStoreProvider.
 */
package com.telvilio.android.ui.my_zz.fragments.myzz

import androidx.fragment.app.Fragment

fun MyZZHistoryDetailsFragment.getReviewRatingFragmentProvider():() -> Fragment{
    return { this }
}
