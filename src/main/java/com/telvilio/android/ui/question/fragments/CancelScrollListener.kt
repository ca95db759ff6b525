/*
 * Requests the fragment's next page when the user scrolls down to the end of the list, using the
 * fragment's loading flag so only one page request is pending at a time.
 */
package com.telvilio.android.ui.question.fragments

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class CancelScrollListener(private val layoutManager: LinearLayoutManager,private val fragment: QuestionCancelFragment): RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (dy > 0) {
            val visibleItemCount: Int = layoutManager.childCount
            val totalItemCount: Int = layoutManager.itemCount
            val pastVisibleItems: Int = layoutManager.findFirstVisibleItemPosition()
            if (fragment.loading) {
                // True once the last item is on screen, e.g. 4 children shown from position 6 of
                // 10 items gives 10 >= 10.
                if (visibleItemCount + pastVisibleItems >= totalItemCount) {
                    fragment.loading = false
                    fragment.getCancelList(fragment.currentSort, fragment.currentFilter,"",false,true)
                }
            }
        }
    }

}
