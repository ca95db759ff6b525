/*
 * Handles paged loads of question history for the host fragment. When a successful response has
 * error 0, its questions are appended to host.mQuestionList. The first page (host.page below 2)
 * creates a MyZZHistoryAdapter over that shared list and attaches it to the RecyclerView. Later
 * pages only notify the existing adapter. After each page that is handled this way, host.page
 * advances and host.loading becomes true. The progress indicator is shown or hidden only when the
 * "notitype" preference reads as an empty string.
 */
package com.telvilio.android.ui.my_zz.fragments.myzz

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

class GetHistoryQuestionCollector(
    private val host: MyZZHistoryFragment
) : FlowCollector<ApiState<ZZQuestionsResponse>> {
    override suspend fun emit(value: ApiState<ZZQuestionsResponse>) {
        when (value) {
            is ApiState.Success -> {
                // Progress is hidden for every Success, before the error code is checked.
                if(host.mPref.getNotiType("notitype")==""){
                    ZZProgressBar.hideProgress()
                }
                when (value.data!!.error) {
                    0 -> {
                        try {
                            if(host.mPref.getNotiType("notitype")==""){
                                ZZProgressBar.hideProgress()
                            }

                            // Questions are appended, so the list builds up across pages, and
                            // nothing here clears it.
                            host.mQuestionList.addAll(value.data!!.data.questionsList)

                            // The empty check uses the built-up list, so an empty later page keeps
                            // the existing rows visible.
                            if(host.mQuestionList.isEmpty()){
                                host.mView.findViewById<ImageView>(R.id.data_not_foundd).visibility=View.VISIBLE
                                host.mView.findViewById<RecyclerView>(R.id.recycler_views).visibility=View.GONE
                            }else{
                                host.mView.findViewById<ImageView>(R.id.data_not_foundd).visibility=View.GONE
                                host.mView.findViewById<RecyclerView>(R.id.recycler_views).visibility=View.VISIBLE
                            }
                            Log.d("checkdata","myZZHistory-----"+host.page+",----"+host.mQuestionList.size)
                            // Example: with page at 1, a new adapter is built and page becomes 2.
                            // The next response with five questions then only calls
                            // notifyDataSetChanged on the same adapter.
                            if (host.page < 2) {
                                host.mHistoryAdapter =
                                    MyZZHistoryAdapter(
                                        host.requireActivity(),
                                        host.mQuestionList,
                                        host as MyZZHistoryAdapter.OnItemClickListener
                                    )
                                host.mView.findViewById<RecyclerView>(R.id.recycler_views).adapter = (host.mHistoryAdapter)
                            } else {
                                // An empty later page skips the refresh, but page still advances
                                // below.
                                if (value.data!!.data.questionsList.isNotEmpty()) {
                                    host.mHistoryAdapter.notifyDataSetChanged()
                                }
                            }
                            // These updates run only on error 0 and only if nothing above threw,
                            // so a failed page leaves page and loading unchanged.
                            host.page++
                            host.loading=true

                        } catch (ex: Exception) {}

                    }
                    else -> {
                        if(host.mPref.getNotiType("notitype")==""){
                            ZZProgressBar.hideProgress()
                        }

                    }
                }
            }
            is ApiState.Failure -> {
                if(host.mPref.getNotiType("notitype")==""){
                    ZZProgressBar.hideProgress()
                }

            }
            is ApiState.Loading -> {
                // showProgressCreate takes the context, unlike the activity-based showProgress
                // used for gift sending.
                if(host.mPref.getNotiType("notitype")==""){
                    ZZProgressBar.showProgressCreate(host.requireContext())
                }

            }
            else -> {}
        }
    }
}
