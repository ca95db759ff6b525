/*
 * Requests the fragment's next page from downward scroll events, gated by fragment.loading.
 */
package com.telvilio.android.ui.explore.fragments

import android.util.Log
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class ScrollPagingListener(
  private val layoutManager: LinearLayoutManager,
  private val fragment: AllExploreFragment
) : RecyclerView.OnScrollListener() {

  override fun onScrolled(
    recyclerView: RecyclerView, dx: Int, dy: Int
  ) {
    // Load the next page when scrolling down near the end of the list
    if (dy > 0) {
      val visibleItemCount = layoutManager.childCount
      val totalItemCount = layoutManager.itemCount
      val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
      Log.d("userlist", "---" + visibleItemCount + "---" + lastVisibleItemPosition + "---" + totalItemCount)
      if (fragment.loading) {
        // A fetch fires when the visible count plus the last visible index reaches the total; for
        // example, 10 visible items, last index 40 and a total of 50 give 50 >= 50. loading is
        // cleared first, so later scroll events cannot start another request until it is true
        // again.
        if (visibleItemCount + lastVisibleItemPosition >= totalItemCount) {
          fragment.loading = false
          fragment.getAllQueList("", "", false, "", true)
        }
      }
    }
  }
}
