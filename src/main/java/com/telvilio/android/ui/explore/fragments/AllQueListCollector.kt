/*
 * Turns each state of the paged question-list request into changes on the owning
 * AllExploreFragment, which holds all the shared state: mQuestionList, page, loading, mSwapids,
 * mMainExploreAdapter and the preferences. A successful response with error 0 does several things
 * in order. It may register the user on the socket, then appends the page to the list and switches
 * the empty-state views. It then builds or refreshes the adapter, advances the page and may open a
 * pending shared question. Failure only dismisses the dialog and shows a toast, and Loading shows
 * progress for the first page alone.
 */
package com.telvilio.android.ui.explore.fragments

import android.util.Log
import android.view.View
import android.widget.ImageView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.telvilio.android.R
import com.telvilio.android.comm_utils.CommonUtils
import com.telvilio.android.comm_utils.SocketHandler
import com.telvilio.android.network.ApiState
import com.telvilio.android.ui.explore.adapter.MainExploreAdapter
import com.telvilio.android.ui.question.model.myQuestions.MyQuestionsResponse
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONObject

class AllQueListCollector(private val fragment: AllExploreFragment) : FlowCollector<ApiState<MyQuestionsResponse>> {

    override suspend fun emit(value: ApiState<MyQuestionsResponse>) {
        when (value) {
            is ApiState.Success -> {
                Log.e("sdaf", fragment.mPref.getInviteLink("invite_link").toString())
                // The dialog is dismissed only when the stored invite link is not the literal
                // "invite_link"; the Failure and Loading branches use the same test.
                if (!fragment.mPref.getInviteLink("invite_link").equals("invite_link", ignoreCase = false)) {
                    fragment.mDialogs.dismiss()
                }
                // A Success whose error code is not 0 changes nothing: the list, the views and the
                // page counter all stay as they were.
                if (value.data!!.error == 0) {
                    // A null API key makes the safe call yield null, which is not true, so only a
                    // non-empty key sends the user_id on both socket events.
                    if (fragment.mPref.getApiKey("api_key")?.isNotEmpty() == true) {
                        val jsonObject = JSONObject()
                        jsonObject.put("user_id", fragment.mPref.getUserID("user_id").toString())
                        SocketHandler.mSocket.emit("assign_new_user", jsonObject.toString())
                        SocketHandler.mSocket.emit("userDetails", jsonObject.toString())
                        Log.d("asdsdsdd", "----$jsonObject")
                    }
                    Log.d("mQuestionList", "---" + fragment.mQuestionList)
                    // New items are appended to the existing list, so pages accumulate: two pages
                    // of 10 questions give a size of 20.
                    fragment.mQuestionList.addAll(value.data.data.questionsList)
                    // With filter_by "1", the coordinator layout is the empty state; any other
                    // value uses the image view instead.
                    if (fragment. filter_by == "1") {
                        if (fragment.mQuestionList.isEmpty()) {
                            fragment.mView.findViewById<CoordinatorLayout>(R.id.nolivehearing).visibility = View.VISIBLE
                            fragment.mView.findViewById<RecyclerView>(R.id.recycler_view).visibility = View.GONE
                        } else {
                            fragment.mView.findViewById<CoordinatorLayout>(R.id.nolivehearing).visibility = View.GONE
                            fragment.mView.findViewById<RecyclerView>(R.id.recycler_view).visibility = View.VISIBLE
                        }
                    } else {
                        if (fragment.mQuestionList.isEmpty()) {
                            fragment.mView.findViewById<ImageView>(R.id.data_not_foundd).visibility = View.VISIBLE
                            fragment.mView.findViewById<RecyclerView>(R.id.recycler_view).visibility = View.GONE
                        } else {
                            fragment.mView.findViewById<ImageView>(R.id.data_not_foundd).visibility = View.GONE
                            fragment.mView.findViewById<RecyclerView>(R.id.recycler_view).visibility = View.VISIBLE
                        }
                    }

                    fragment.checkids()
                    Log.d("mQuestionList", "-" + fragment.page.toString() + "--" + fragment.mQuestionList.size.toString())
                    if (fragment.mQuestionList.isEmpty()) {
                        fragment.mView.findViewById<RecyclerView>(R.id.recycler_view).visibility = View.GONE
                    } else {
                        fragment.mView.findViewById<RecyclerView>(R.id.recycler_view).visibility = View.VISIBLE
                    }
                    // Only the first page (page 1) creates an adapter and attaches it to the
                    // RecyclerView. Later pages call notifyDataSetChanged on that adapter, which
                    // exists because page is incremented only after this branch.
                    if (fragment.page < 2) {
                        fragment.mMainExploreAdapter = MainExploreAdapter(fragment.requireActivity(), fragment.mQuestionList, fragment as MainExploreAdapter.OnItemClickListener,fragment.categoryID)
                        fragment.mView.findViewById<RecyclerView>(R.id.recycler_view).adapter = fragment.mMainExploreAdapter
                    } else fragment.mMainExploreAdapter.notifyDataSetChanged()
                    // Advancing page here sends the next response down the notify branch, and
                    // loading is re-enabled for the next fetch.
                    fragment.page++
                    fragment.loading = true
                    // A page with fewer than 10 items, including an empty one, clears mSwapids.
                    // For example, 7 items clear it and exactly 10 keep it.
                    if (value.data.data.questionsList.isEmpty() || value.data.data.questionsList.size < 10) {
                        fragment.mSwapids.clear()
                    }

                    Log.e("sfvasdfcx", fragment.mPref.geShareType("share_type").toString())
                    // A pending shared question opens its details screen once, then the share type is cleared
                    if (fragment.mPref.geShareType("share_type").equals("explore_verdict_detail", ignoreCase = false) || fragment.mPref.geShareType("share_type").equals("myzz-history-verdict", ignoreCase = false) || fragment.mPref.geShareType("share_type").equals("myzz-history/?", ignoreCase = false)
                    ) {
                        // que_id is passed through Integer.parseInt, so it must be stored as a
                        // decimal integer string.
                        val que_id = fragment.mPref.getQueId("que_id")
                        val args = ExploreMainFragmentDirections.actionExploreMainFragment2ToMyZZHistoryDetailsFragment("explore",
                            Integer.parseInt(que_id!!),
                            0L,
                            "yes",
                            "",
                            ""
                        )
                        fragment.findNavController().navigate(args)
                        fragment.mPref.setShareType("")
                    }

                }
            }

            is ApiState.Failure -> {
                if (!fragment.mPref.getInviteLink("invite_link").equals("invite_link", ignoreCase = false)) {
                    fragment.mDialogs.dismiss()
                }

                // Neither page nor the list is touched on failure, so the next request asks for
                // the same page.
                CommonUtils.showToast(fragment.requireActivity(), value.msg)
            }

            is ApiState.Loading -> {
                if (!fragment.mPref.getInviteLink("invite_link").equals("invite_link", ignoreCase = false)) {
                    // Progress shows only on page 1, so loading later pages does not open the
                    // progress dialog.
                    if(fragment.page ==1){
                        fragment.showProgress()
                    }
                }

            }
        }
    }
}
