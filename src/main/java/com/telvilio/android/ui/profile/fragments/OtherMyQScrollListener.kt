/*
 * Requests the next page of the list once a downward scroll reaches the last item, using the
 * fragment's current sort and filter.
 */
package com.telvilio.android.ui.profile.fragments

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class OtherMyQScrollListener(
    private val mLayoutManager: LinearLayoutManager,
    private val outer: OtherMyQFragment
) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // Only downward scrolls, toward the end of the list, are checked.
        if (dy > 0) {
            val visibleItemCount = mLayoutManager.childCount
            val totalItemCount = mLayoutManager.itemCount
            val pastVisiblesItems = mLayoutManager.findFirstVisibleItemPosition()
            // The loading flag acts as a gate: clearing it before the request stops later scroll
            // events from starting another fetch while it stays false.
            if (outer.loading) {
                // For example, 5 visible children from position 15 in a list of 20 items gives 5 +
                // 15 >= 20, so the end has been reached.
                if (visibleItemCount + pastVisiblesItems >= totalItemCount) {
                    outer.loading = (false)
                    //Do pagination.. i.e. fetch new data

                    outer.getVerdictQueList(outer.currentSort, outer.currentFilter, "", false, true)

                }
            }
        }
    }
}
