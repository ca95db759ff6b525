/*
 * Asks the fragment for more history when a downward scroll shows the list's end, gated by the
 * fragment's loading flag.
 */
package com.telvilio.android.ui.my_zz.fragments.myzz

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class MyZZHistoryScrollListener(private val layoutManager: LinearLayoutManager,private val fragment: MyZZHistoryFragment):RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
       if (dy > 0)
        {
            val visibleItemCount = layoutManager.childCount
            val totalItemCount = layoutManager.itemCount
            val pastVisibleItem = layoutManager.findFirstVisibleItemPosition()



            // Requests the next page once the last item comes into view
            if (fragment.loading) {
                // Visible count plus first visible position reaching the total means the end is on
                // screen: 5 + 15 >= 20.
                if (visibleItemCount + pastVisibleItem>= totalItemCount) {
                   // Cleared first so later scroll events skip the request.
                   fragment.loading=false
                    fragment.getHistoryQuestion("","","",false,true)
                }
            }
            }
    }

}
