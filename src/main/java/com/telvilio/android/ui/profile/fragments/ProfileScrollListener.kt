/*
 * Requests the next page of the profile's question list during downward scrolls. The profile's
 * loading flag is cleared before getUserProfilequestion runs, so later scroll events do nothing
 * until it is set again.
 */
package com.telvilio.android.ui.profile.fragments

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class ProfileScrollListener(private val layoutManager: LinearLayoutManager, private val profile: OtherProfile): RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (dy > 0) {
            val visibleItemCount = layoutManager.childCount
            val totalItemCount = layoutManager.itemCount
            val pastVisiblesItems = layoutManager.findFirstVisibleItemPosition()

            // Request the next page once the end of the list is reached
            if (profile.loading) {
                // With 10 visible rows starting at position 40 of 50, 10 + 40 >= 50 fires the
                // request.
                if ((visibleItemCount + pastVisiblesItems) >= totalItemCount) {
                    profile.loading = false
                    profile.getUserProfilequestion()
                }
            }
        }
    }
}
