/*
 * Applies the result of a swap request to the fragment at list position pos. On success with error
 * 0, the returned user's id is added to swap_users_ids when jointFrom is empty. The user also
 * replaces the entry at pos in mZudgesList, mUserIds is rebuilt, and the adapter gets the same
 * replacement and a full refresh. An exception on that path is logged and the adapter is still
 * refreshed. A non-zero error only refreshes it, and Failure only hides the progress bar and logs.
 */
package com.telvilio.android.ui.zury.zury99

import android.annotation.SuppressLint
import android.text.TextUtils
import android.util.Log
import com.telvilio.android.comm_utils.ZZProgressBar
import com.telvilio.android.network.ApiState
import com.telvilio.android.ui.profile.model.SwapModel.SwapResponse
import kotlinx.coroutines.flow.FlowCollector

@SuppressLint("NotifyDataSetChanged")
internal class SwapeStateCollector(
    private val fragment: Zury24HoursFragment99, private val pos: Int
) : FlowCollector<ApiState<SwapResponse>> {
    override suspend fun emit(state: ApiState<SwapResponse>) {
        when (state) {
            is ApiState.Success -> {
                ZZProgressBar.hideProgress()
                if (state.data!!.error == 0) {
                    try {
                        Log.d("asdasds", state.data.data.id.toString())
                        // The new id is recorded in swap_users_ids only when jointFrom is empty.
                        if (fragment.jointFrom == "") {
                            val userIdList = java.util.ArrayList<String>()
                            userIdList.add(state.data.data.id.toString())
                            // An empty value takes the id alone. Otherwise the id is appended
                            // after a comma with no space, so "4" plus id 9 gives "4,9".
                            if (fragment.mOptionsListItem!!.swap_users_ids == "") {
                                fragment.mOptionsListItem!!.swap_users_ids =
                                    TextUtils.join(", ", userIdList)
                            } else {
                                fragment.mOptionsListItem!!.swap_users_ids =
                                    fragment.mOptionsListItem!!.swap_users_ids + "," + TextUtils.join(
                                        ", ", userIdList
                                    )
                            }
                            Log.e(
                                "swapeidd",
                                fragment.mOptionsListItem!!.swap_users_ids.toString()
                            )

                        }
                        // The list update is skipped when mZudgesList is empty. Otherwise pos must
                        // be a valid index, or removeAt throws and the catch below only logs and
                        // refreshes.
                        if (fragment.mZudgesList.size != 0) {

                            // Replace the swapped user in place and rebuild the id list
                            fragment.mZudgesList.removeAt(pos)
                            fragment.mZudgesList.add(pos, state.data.data)

                            val userIdList = java.util.ArrayList<String>()
                            for (userslist in fragment.mZudgesList) {
                                Log.e("nbhghftfftf", userslist.id.toString())
                                userIdList.add(userslist.id.toString())
                            }
                            // mUserIds becomes every id in the current order joined by ", ", so
                            // ids 3, 9 and 5 give "3, 9, 5".
                            fragment.mUserIds = TextUtils.join(", ", userIdList)

                        }
                        // The adapter is updated even when mZudgesList was empty, and removeItem
                        // also receives swapcoundt.
                        fragment.mZudgeListAdapter.removeItem(pos, fragment.swapcoundt)
                        fragment.mZudgeListAdapter.addItem(pos, state.data!!.data)
                        fragment.mZudgeListAdapter.notifyDataSetChanged()
                        // When mFollowing is "0", mselectarray is reset to the contents of marray.
                        if (fragment.mFollowing == "0") {
                            fragment.mselectarray.clear()
                            fragment.mselectarray.addAll(fragment.marray)
                        }
                    } catch (ex: Exception) {
                        Log.d("asdasds", ex.toString())
                        fragment.mZudgeListAdapter.notifyDataSetChanged()
                    }

                } else {
                    // A non-zero error changes no data and only redraws the list.
                    fragment.mZudgeListAdapter.notifyDataSetChanged()
                }

            }
            is ApiState.Failure -> {
                ZZProgressBar.hideProgress()
                // Failure shows no toast here and is only logged.
                Log.e("Failureswapresp", state.msg)
            }
            is ApiState.Loading -> {
                ZZProgressBar.showProgress(fragment.requireActivity())

            }
        }
    }

}
