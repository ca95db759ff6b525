/*
 * Applies a swap result to the fragment's list. On success with error 0, the returned user
 * replaces the entry at pos in both mZudgesList and the adapter, and the fragment's id strings are
 * rebuilt. pos must be the index the swap was requested for, because both collections are edited
 * at it. Exceptions in that path are logged and the adapter is refreshed anyway, so the screen
 * redraws even after a partial update.
 */
package com.telvilio.android.ui.zury.zury19

import android.text.TextUtils
import android.util.Log
import com.telvilio.android.comm_utils.ZZProgressBar
import com.telvilio.android.network.ApiState
import com.telvilio.android.ui.profile.model.SwapModel.SwapResponse
import kotlinx.coroutines.flow.FlowCollector

internal class SwapCollector(
    private val fragment: Zury24HoursFragment19,
    private val pos: Int
) : FlowCollector<ApiState<SwapResponse>> {

    override suspend fun emit(uistate: ApiState<SwapResponse>) {
        when (uistate) {
            is ApiState.Success -> {
                ZZProgressBar.hideProgress()
                if (uistate.data!!.error == 0) {
                    try {
                        Log.d("asdasds", uistate.data!!.data.id.toString())

                        // The new id is appended to swap_users_ids only when jointFrom is empty.
                        // For example, "" becomes "42", then "42" becomes "42,43".
                        if (fragment.jointFrom == ""){
                            var array = ArrayList<String>()
                            array.add(uistate.data!!.data.id.toString())
                            fragment.mOptionsListItem!!.swap_users_ids = if (fragment.mOptionsListItem!!.swap_users_ids == ""){
                                TextUtils.join(", ", array)
                            }else {
                                fragment.mOptionsListItem!!.swap_users_ids + "," + TextUtils.join(", ", array)
                            }
                            Log.e("swapeidd",fragment.mOptionsListItem!!.swap_users_ids)
                        }

                        // After the replacement, mUserIds is rebuilt from the whole list joined
                        // with ", ". For example, ids 5, 42 and 9 give "5, 42, 9".
                        if (fragment.mZudgesList.size != 0){
                            fragment.mZudgesList.removeAt(pos)
                            fragment.mZudgesList.add(pos,uistate.data!!.data)
                            val array_list = ArrayList<String>()
                            for (userslist in fragment.mZudgesList) {
                                Log.e("nbhghftfftf", userslist.id.toString())
                                array_list.add(userslist.id.toString())
                            }
                            fragment.mUserIds = TextUtils.join(", ", array_list)
                        }

                        // The adapter receives the same replacement at pos, with swapcoundt passed
                        // to removeItem.
                        fragment.mZudgeListAdapter.removeItem(pos,fragment.swapcoundt)
                        fragment.mZudgeListAdapter.addItem(pos,uistate.data!!.data)
                        fragment.mZudgeListAdapter.notifyDataSetChanged()

                        // When mFollowing is "0", mselectarray is reset to hold exactly marray's
                        // current contents.
                        if (fragment.mFollowing == "0") {
                            fragment.mselectarray.clear()
                            fragment.mselectarray.addAll(fragment.marray)
                        }
                    } catch (e:Exception) {
                        Log.d("asdasds",e.toString())
                        fragment.mZudgeListAdapter.notifyDataSetChanged()
                    }
                }else {
                    // A nonzero error code changes no data and only redraws the list.
                    fragment.mZudgeListAdapter.notifyDataSetChanged()
                }
            }
            is ApiState.Failure -> {
                ZZProgressBar.hideProgress()
                Log.e("Failureswapresp", uistate.msg)
            }
            ApiState.Loading -> {
                ZZProgressBar.showProgress(fragment.requireActivity())
            }
            else -> {
            }
        }
    }
}
