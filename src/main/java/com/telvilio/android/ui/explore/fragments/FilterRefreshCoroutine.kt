/*
 * Re-requests the question list with empty arguments, but only when the fragment's filter_by is
 * "1".
 */
package com.telvilio.android.ui.explore.fragments

class FilterRefreshCoroutine(private val fragment: AllExploreFragment) {
    suspend operator fun invoke() {
        if (fragment. filter_by == "1") {
            fragment.getAllQueList("", "", false, "", false)
        }
    }
}
