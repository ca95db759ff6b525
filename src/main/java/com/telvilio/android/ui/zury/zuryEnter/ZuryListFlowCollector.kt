/*
 * Turns the zudge list response into the fragment's displayed list. On success it refreshes the
 * user profile, stores credits and picks which users to show, either the server list or a cached
 * selection. It then rebuilds the adapter on the RecyclerView, or shows the insufficient-zury
 * notice when there is nothing to show. An error response also rebuilds the adapter and empties
 * the id string. Failure and Loading do nothing, so no progress is shown for this request.
 */
package com.telvilio.android.ui.zury.zuryEnter

import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.telvilio.android.R
import com.telvilio.android.comm_utils.CommonUtils
import com.telvilio.android.network.ApiState
import com.telvilio.android.ui.zudge.adapter.ZudgeListAdapter
import com.telvilio.android.ui.zudge.model.zudgeList.ZudgeListResponse
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

class ZuryListFlowCollector(private val fragment: Zury24HoursFragmentEnter, private val cCtime: Ref.ObjectRef<String>) :
    FlowCollector<ApiState<ZudgeListResponse>> {
    override suspend fun emit(value: ApiState<ZudgeListResponse>) {
        when (value) {
            is ApiState.Success -> {
                if (value.data!!.error == 0) {
                    Log.e("fddfw", fragment.mZuryMember)
                    // The profile is refreshed on every successful response, before the list is
                    // rebuilt.
                    fragment.getUserProfile()
                    fragment.credits = value.data.data.credits
                    if (!value.data.data.userslist.isEmpty()) {
                        fragment.marray.clear()
                    }
                    fragment.mView.findViewById<TextView>(R.id.insuff_zury).visibility =
                        View.GONE
                    fragment.mView.findViewById<RecyclerView>(R.id.zudge24RV).visibility =
                        View.VISIBLE
                    Log.e("cctime==tabselected", fragment.mZZPref.getsetSelectedTab19("setSelectedTab19")+" ....."+cCtime.element)
                            // On a first load with mFollowing "0" and refreshcoundt 0, the server
                            // list is cached in mselectarray; later loads under the same
                            // conditions keep that cache rather than the new server list.
                            if (fragment.mselectarray.isEmpty() && fragment.mFollowing == "0" && fragment.refreshcoundt ==0) {
                        fragment.mselectarray.clear()
                        fragment.mselectarray.addAll(value.data.data.userslist)
                    }
                    // After seeding, this test holds whenever the server list was non-empty, so
                    // marray becomes the cached copy; if the server returned no users the cache
                    // stays empty and marray gets the empty server list.
                    if (!fragment.mselectarray.isEmpty() && fragment.mFollowing == "0" && fragment.refreshcoundt ==0) {
                        fragment.marray.clear()
                        fragment.marray.addAll(fragment.mselectarray)
                        Log.e("hfjw", "jhhtd")
                    } else {
                        fragment.marray.clear()
                        fragment.marray.addAll(value.data.data.userslist)
                    }
                    if (!fragment.marray.isEmpty()) {
                        Log.e("arraysize", fragment.marray.size.toString())
                        fragment.mView.findViewById<TextView>(R.id.insuff_zury).visibility =
                            View.GONE
                        fragment.mView.findViewById<RecyclerView>(R.id.zudge24RV).visibility =
                            View.VISIBLE
                        // A fresh adapter is built for each non-empty result; the cast throws
                        // ClassCastException if the fragment does not implement
                        // OnCheckBoxClickListener.
                        fragment.mZudgeListAdapter = ZudgeListAdapter(
                            fragment.requireContext(),
                            fragment.marray,
                            fragment as ZudgeListAdapter.OnCheckBoxClickListener,
                            false,
                            mfrom = fragment.from,
                            returncount = fragment.mZuryMember,
                            userRejectedQues = fragment.userRejectedQues
                        )
                        fragment.mView.findViewById<RecyclerView>(R.id.zudge24RV).adapter =
                            fragment.mZudgeListAdapter
                        fragment.mZudgeListAdapter.notifyDataSetChanged()
                    } else {
                        // Nothing to show: for a zury member, show the insufficient-zury notice instead of the list
                        if (!fragment.zzPref.getZuryMember("zury")
                                .toString().equals("0") && fragment.mZuryMember != "0"
                        ) {
                            fragment.mView.findViewById<TextView>(R.id.insuff_zury).visibility =
                                View.VISIBLE
                            fragment.mView.findViewById<RecyclerView>(R.id.zudge24RV).visibility =
                                View.GONE
                        }
                    }
                } else {
                    // The server message is toasted only when mFollowing is "1".
                    if (fragment.mFollowing.equals("1")) {
                        CommonUtils.showToast(fragment.requireActivity(), value.data.msg)
                    }
                    // Same cache rule as the success path: a stored selection survives an error
                    // response.
                    if (!fragment.mselectarray.isEmpty() && fragment.mFollowing == "0" && fragment.refreshcoundt ==0) {
                        fragment.marray.clear()
                        fragment.marray.addAll(fragment.mselectarray)
                        Log.e("hfvgfgfjw", "jhhtd")
                    } else {
                        fragment.marray.clear()
                        // Unlike the success path, this notice depends only on the stored zury
                        // preference, not on mZuryMember.
                        if (!fragment.zzPref.getZuryMember("zury")
                                .toString().equals("0")
                        ) {
                            fragment.mView.findViewById<TextView>(R.id.insuff_zury).visibility =
                                View.VISIBLE
                            fragment.mView.findViewById<RecyclerView>(R.id.zudge24RV).visibility =
                                View.GONE
                        }
                    }
                    // The comma-joined id string is emptied on every error response.
                    fragment.mUserIds = ""
                    // The adapter is rebuilt even when marray is empty, so after an error the
                    // RecyclerView always gets a new adapter.
                    fragment.mZudgeListAdapter = ZudgeListAdapter(
                        fragment.requireContext(),
                        fragment.marray,
                        fragment as ZudgeListAdapter.OnCheckBoxClickListener,
                        false,
                        fragment.from,
                        fragment.mZuryMember,
                        userRejectedQues = fragment.userRejectedQues
                    )
                    fragment.mView.findViewById<RecyclerView>(R.id.zudge24RV).adapter =
                        fragment.mZudgeListAdapter
                    fragment.mZudgeListAdapter.notifyDataSetChanged()
                }
            }
            is ApiState.Failure -> {

            }
            is ApiState.Loading -> {

            }
        }
    }
}
