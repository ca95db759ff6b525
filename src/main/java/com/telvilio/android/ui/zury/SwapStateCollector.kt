/*
 * Applies the states of a swap request to Zury24HoursFragment. On success, the returned user
 * replaces the entry at pos in both the fragment's list and its adapter, and the fragment's id
 * strings are updated. A Loading state shows a spinner and a Failure state is only logged.
 */
package com.telvilio.android.ui.zury

import android.text.TextUtils
import android.util.Log

import com.telvilio.android.comm_utils.CommonUtils
import com.telvilio.android.comm_utils.ZZProgressBar
import com.telvilio.android.network.ApiState
import com.telvilio.android.ui.profile.model.SwapModel.SwapResponse
import com.telvilio.android.ui.zudge.model.zudgeList.Userslist

import kotlinx.coroutines.flow.FlowCollector

internal class SwapStateCollector(
    val fragment: Zury24HoursFragment,
    private val pos: Int
) : FlowCollector<ApiState<SwapResponse>> {

    override suspend fun emit(it: ApiState<SwapResponse>) {
        if (it is ApiState.Success) {
            ZZProgressBar.hideProgress()
            if (it.data!!.error == 0) {
                try {
                    Log.d("asdasds", it.data.data.id.toString())

                    // The swapped user's id is recorded only when jointFrom is empty. An empty
                    // swap_users_ids becomes just the id, for example "34". A non-empty one gets
                    // ",34" appended, giving "12,34".
                    if (fragment.jointFrom == "") {

                        val ids: List<String?> = listOf(it.data.data.id.toString())
                        if (fragment.mOptionsListItem!!.swap_users_ids == "") fragment.mOptionsListItem!!.swap_users_ids =
                            TextUtils.join(", ", ids)
                        else fragment.mOptionsListItem!!.swap_users_ids =
                            fragment.mOptionsListItem!!.swap_users_ids + "," + TextUtils.join(
                                ", ",
                                ids
                            )
                        Log.e("swapeidd", fragment.mOptionsListItem!!.swap_users_ids.toString())
                    }

                    // Put the swapped-in user at the same position and rebuild the id list
                    if (fragment.mZudgesList.size != 0) {
                        // Removing and then inserting at pos keeps the list size and order the
                        // same. mUserIds is rebuilt from every entry, for example "3, 34, 9".
                        fragment.mZudgesList.removeAt(pos)
                        fragment.mZudgesList.add(pos, it.data.data)
                        val ids: MutableList<String?> = ArrayList()
                        for (item: Userslist in fragment.mZudgesList as ArrayList<Userslist>) {
                            Log.e("nbhghftfftf", item.id.toString())
                            ids.add(item.id.toString())
                        }
                        fragment.mUserIds = TextUtils.join(", ", ids)
                    }
                    // The adapter takes the same replacement at pos, using swapcoundt, and is then
                    // fully redrawn.
                    fragment.mZudgeListAdapter.removeItem(pos, fragment.swapcoundt)
                    fragment.mZudgeListAdapter.addItem(pos, it.data.data)
                    fragment.mZudgeListAdapter.notifyDataSetChanged()
                    // When mFollowing is "0", mselectarray becomes a copy of marray.
                    if (fragment.mFollowing == "0") {
                        fragment.mselectarray.clear()
                        fragment.mselectarray.addAll(fragment.marray)
                    }

                } catch (e: Exception) {
                    // Any exception, for example a bad pos or a null mOptionsListItem, is logged.
                    // The adapter is still refreshed so the rows match the data.
                    Log.d("asdasds", e.toString())
                    fragment.mZudgeListAdapter.notifyDataSetChanged()
                }
            } else {
                CommonUtils.showToast(fragment.requireContext(), it.data.msg)
                fragment.mZudgeListAdapter.notifyDataSetChanged()
            }
        } else if (it is ApiState.Failure) {
            ZZProgressBar.hideProgress()
            Log.e("Failureswapresp", it.msg)
        } else if (it is ApiState.Loading) {
            ZZProgressBar.showProgress(this@SwapStateCollector.fragment.requireActivity())
        }
    }

}
