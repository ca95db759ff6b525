/*
 * Asks the fragment for the next history page when the user scrolls down to the end of the list.
 * The fragment's loading flag is used as a gate between requests.
 */
package com.telvilio.android.ui.profile.fragments

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class HistoryScrollListener(
    private val layoutManager: LinearLayoutManager,
    private val fragment: OthersMyZZFragment
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (dy > 0) {
            val visibleItemCount = layoutManager.childCount
            val totalItemCount = layoutManager.itemCount
            val pastVisibleItems = layoutManager.findFirstVisibleItemPosition()
            if (fragment.loading) {
                // For example, 5 visible items plus a first visible position of 15 against 20
                // items in total counts as the end of the list.
                if (visibleItemCount + pastVisibleItems >= totalItemCount) {
                    // Cleared before the request so further scrolls cannot start duplicates.
                    // HistoryQuestionCollector sets it again.
                    fragment.loading = false
                    fragment.getHistoryQuestion("", fragment.currentSort, fragment.currentFilter, false, true)
                }
            }
        }
    }

}
