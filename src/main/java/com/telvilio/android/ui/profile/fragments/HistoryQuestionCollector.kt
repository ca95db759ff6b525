/*
 * Handles each result of a question history request for OthersMyZZFragment. A Loading state shows
 * the progress bar, and any later state hides it; both happen only when the "notitype" preference
 * is empty. A successful page is appended to the fragment's shared question list. The empty-state
 * image and the list are then toggled. The adapter is built on the first page and only notified
 * for later pages. The fragment's page counter and loading flag are updated here, and
 * HistoryScrollListener reads both before it asks for more.
 */
package com.telvilio.android.ui.profile.fragments

import android.util.Log
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.telvilio.android.R
import com.telvilio.android.comm_utils.ZZProgressBar
import com.telvilio.android.network.ApiState
import com.telvilio.android.ui.my_zz.adapter.myzzAdapters.MyZZHistoryAdapter
import com.telvilio.android.ui.my_zz.model.myzzModel.zzQuestions.ZZQuestionsResponse
import kotlinx.coroutines.flow.FlowCollector

class HistoryQuestionCollector(
    private val fragment: OthersMyZZFragment
) : FlowCollector<ApiState<ZZQuestionsResponse>> {

    override suspend fun emit(value: ApiState<ZZQuestionsResponse>) {

        when (value) {
            is ApiState.Success -> {
                if (fragment.mPref.getNotiType("notitype") == "") {
                    ZZProgressBar.hideProgress()
                }

                if (value.data!!.error == 0) {
                    try {
                        if (fragment.mPref.getNotiType("notitype") == "") {
                            ZZProgressBar.hideProgress()
                        }

                        // Appending makes the list grow across pages, so the empty-state image
                        // appears only when no page so far has returned any questions.
                        fragment.mQuestionList.addAll(value.data!!.data.questionsList)

                        if (fragment.mQuestionList.isEmpty()) {
                            fragment.mView.findViewById<ImageView>(R.id.data_not_foundd).visibility = View.VISIBLE
                            fragment.mView.findViewById<RecyclerView>(R.id.recycler_views).visibility = View.GONE
                        } else {
                            fragment.mView.findViewById<ImageView>(R.id.data_not_foundd).visibility = View.GONE
                            fragment.mView.findViewById<RecyclerView>(R.id.recycler_views).visibility = View.VISIBLE
                        }

                        Log.d("checkdata", "myZZHistory-----" + fragment.page + ",----" + fragment.mQuestionList.size)
                        // For page 0 or 1, a new adapter is bound to the shared list. Later pages
                        // only refresh that adapter. For example, page 1 creates the adapter and
                        // page becomes 2, then page 2 calls notify and page becomes 3.
                        if (fragment.page < 2) {
                            fragment.mHistoryAdapter =
                                    MyZZHistoryAdapter(
                                        fragment.requireActivity(), fragment.mQuestionList,fragment
                                    )
                            fragment.mView.findViewById<RecyclerView>(R.id.recycler_views).adapter = fragment.mHistoryAdapter
                        } else {
                            fragment.mHistoryAdapter.notifyDataSetChanged()
                        }

                        fragment.page = fragment.page + 1
                        // Re-arms scroll-triggered paging, which HistoryScrollListener turned off
                        // before it made this request.
                        fragment.loading = true

                    } catch (e: Exception) {
                    }

                } else {
                    if (fragment.mPref.getNotiType("notitype") == "") {
                        ZZProgressBar.hideProgress()
                    }
                    // When the response has a non-zero error, nothing is added and page is not
                    // advanced, so the next scroll asks for the same page again.
                    fragment.loading = true
                }
            }
            is ApiState.Failure -> {
                if (fragment.mPref.getNotiType("notitype") == "") {
                    ZZProgressBar.hideProgress()
                }
                // Also re-arms paging after a failed request and leaves page unchanged.
                fragment.loading = true
            }
            is ApiState.Loading -> {
                if (fragment.mPref.getNotiType("notitype") == "") {
                    ZZProgressBar.showProgressCreate(fragment.requireContext())
                }
            }
        }
    }

}
