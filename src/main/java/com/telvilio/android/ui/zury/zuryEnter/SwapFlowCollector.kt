/*
 * Applies the result of swapping out the user at index pos in the fragment's list. On success it
 * writes the new user into the fragment's list, its adapter and its comma-joined id string, and
 * may append the new id to the option item's swap ids. A non-zero error shows the server message
 * instead. Loading and Failure only show or hide the progress bar.
 */
package com.telvilio.android.ui.zury.zuryEnter

import android.text.TextUtils
import android.util.Log
import com.telvilio.android.comm_utils.CommonUtils
import com.telvilio.android.comm_utils.ZZProgressBar
import com.telvilio.android.network.ApiState
import com.telvilio.android.ui.profile.model.SwapModel.SwapResponse
import kotlinx.coroutines.flow.FlowCollector

class SwapFlowCollector(private val fragment: Zury24HoursFragmentEnter, private val pos: Int) :
    FlowCollector<ApiState<SwapResponse>> {
    override suspend fun emit(value: ApiState<SwapResponse>) {
        when (value) {
            is ApiState.Success -> {
                ZZProgressBar.hideProgress()
                if (value.data!!.error == 0) {
                    try {
                        Log.d("asdasds", value.data.data.id.toString())
                        // The new id is recorded on the option item only when jointFrom is empty;
                        // the list holds a single id, so the join adds no separator.
                        if (fragment.jointFrom == "") {
                            val fiveStudentList: MutableList<String> = ArrayList()
                            fiveStudentList.add(value.data.data.id.toString())
                            if (fragment.mOptionsListItem!!.swap_users_ids == "") {
                                fragment.mOptionsListItem!!.swap_users_ids =
                                    TextUtils.join(", ", fiveStudentList)
                            } else {
                                // Appends with a bare comma: swap_users_ids "17" plus new id 42
                                // becomes "17,42", while an empty value becomes just "42".
                                fragment.mOptionsListItem!!.swap_users_ids =
                                    fragment.mOptionsListItem!!.swap_users_ids + "," + TextUtils.join(", ", fiveStudentList)

                            }
                            Log.e("swapeidd",fragment.mOptionsListItem!!.swap_users_ids.toString())
                        }
                        // Replace the swapped user in place and rebuild the id list
                        if (fragment.mZudgesList.size !=0) {
                            // pos must be a valid index here; an out-of-range value makes removeAt
                            // throw, and the catch below only logs and refreshes the adapter.
                            fragment.mZudgesList.removeAt(pos)
                            fragment.mZudgesList.add(pos, value.data.data)
                            val fiveStudentList1: MutableList<String> = java.util.ArrayList()
                            for (item in fragment.mZudgesList) {
                                Log.e("nbhghftfftf", item.id.toString())
                                fiveStudentList1.add(item.id.toString())
                            }
                            // mUserIds is rebuilt from the whole list with comma and space, e.g.
                            // ids 3, 42, 9 give "3, 42, 9".
                            fragment.mUserIds = TextUtils.join(", ", fiveStudentList1)
                        }
                        fragment.mZudgeListAdapter.removeItem(pos,fragment.swapcoundt)
                        fragment.mZudgeListAdapter.addItem(pos, value.data.data)
                        fragment.mZudgeListAdapter.notifyDataSetChanged()
                        // With mFollowing "0", mselectarray becomes a copy of marray, which
                        // ZuryListFlowCollector reuses instead of the server list on later loads
                        // while refreshcoundt is 0.
                        if (fragment.mFollowing == "0") {
                            fragment.mselectarray.clear()
                            fragment.mselectarray.addAll(fragment.marray)
                        }
                    } catch (e: Exception) {
                        Log.d("asdasds", e.toString())
                        fragment.mZudgeListAdapter.notifyDataSetChanged()
                    }
                } else {
                    CommonUtils.showToast(fragment.requireContext(), value.data.msg)
                    fragment.mZudgeListAdapter.notifyDataSetChanged()
                }
            }
            is ApiState.Failure -> {
                ZZProgressBar.hideProgress()
                Log.e("Failureswapresp",value.msg)
            }
            is ApiState.Loading -> {
                ZZProgressBar.showProgress(fragment.requireActivity())
            }
        }
    }
}
