/*
 * Applies the states of a swap request for the row at position pos to the fragment's list and
 * saved selections. On Success with error 0 it appends the returned user id to the current options
 * item's swap_users_ids and replaces the adapter row at pos with the returned data. When
 * mFollowing is "0" it also rebuilds mselectarray from marray. It then saves mselectarray as gson
 * JSON in the preference that matches fragment.time ("1440", "30" or "5"), and other time values
 * save nothing. An error inside a successful response, or a Failure, refreshes the adapter
 * instead.
 */
package com.telvilio.android.ui.zudge

import android.text.TextUtils
import android.util.Log

import com.telvilio.android.comm_utils.CommonUtils
import com.telvilio.android.comm_utils.ZZProgressBar
import com.telvilio.android.network.ApiState
import com.telvilio.android.ui.profile.model.SwapModel.SwapResponse

import kotlinx.coroutines.flow.FlowCollector

class SwapStateCollector(
    private val fragment: Zudge24HoursFragment,
    private val pos: Int
) : FlowCollector<ApiState<SwapResponse>> {
    override suspend fun emit(state: ApiState<SwapResponse>) {
        when (state) {
            is ApiState.Success -> {
                ZZProgressBar.hideProgress()

                if (state.data!!.error == 0) {
                    try {
                        Log.d("asdasds", state.data.data.id.toString())
                        // The list only ever holds this one id, so TextUtils.join returns just
                        // that id as text and the ", " separator never appears; for example, id 42
                        // gives "42".
                        val swapUsersList = arrayListOf<String>()
                        swapUsersList.add(state.data.data.id.toString())

                        // An empty value takes the id alone; otherwise the id is appended after a
                        // comma with no space, so "7" becomes "7,42".
                        if (fragment.mOptionsListItem!!.swap_users_ids == "") {
                            fragment.mOptionsListItem!!.swap_users_ids =
                                TextUtils.join(", ", swapUsersList)
                        } else {
                            fragment.mOptionsListItem!!.swap_users_ids =
                                fragment.mOptionsListItem!!.swap_users_ids + "," + TextUtils.join(
                                    ", ",
                                    swapUsersList
                                )
                        }
                        // The removal runs before addItem, so the returned user takes over the
                        // same position pos; swapcoundt is passed to the adapter unchanged.
                        fragment.mZudgeListAdapter.removeItem(pos, fragment.swapcoundt)
                        fragment.mZudgeListAdapter.addItem(pos, state.data.data)

                        // mselectarray is rebuilt from marray only when mFollowing is "0";
                        // otherwise the existing selection is what gets saved below.
                        if (fragment.mFollowing == "0") {
                            fragment.mselectarray.clear()
                            fragment.mselectarray.addAll(fragment.marray)
                        }
                        // Store the current selection under the preference that matches the time window
                        when (fragment.time) {

                            "1440" -> {

                                // The stored list is reset first, and the JSON is written only
                                // when reading it back gives an empty string; the 30 and 5
                                // branches follow the same pattern.
                                fragment.mZZPref.setTelviLioUserlist("")
                                if (fragment.mZZPref.getTelviLioUserlist("zz_arraylist") == "") {
                                    Log.e("fnjnhrtrg", "1440");

                                    fragment.mZZPref.setTelviLioUserlist(
                                        fragment.gson.toJson(
                                            fragment.mselectarray
                                        )
                                    )
                                }
                            }
                            "30" -> {
                                Log.e("fnjnhrtrg", "30");
                                fragment.mZZPref.setTelviLio30m("")
                                if (fragment.mZZPref.getTelviLio30m("zudgeZury30m") == "") {
                                    fragment.mZZPref.setTelviLio30m(
                                        fragment.gson.toJson(
                                            fragment.mselectarray
                                        )
                                    )
                                }
                            }
                            "5" -> {
                                Log.e("fnjnhrtrg", "5");
                                fragment.mZZPref.setTelviLio5m("")
                                if (fragment.mZZPref.getTelviLio5m("telviLio5m") == "") {
                                    fragment.mZZPref.setTelviLio5m(
                                        fragment.gson.toJson(
                                            fragment.mselectarray
                                        )
                                    )
                                }
                            }
                            else -> {
                            }
                        }
                    } catch (e: Exception) {
                        // Any exception in the steps above ends the block after this log, so the
                        // steps after the failing one do not run.
                        Log.d("asdasds", state.data.data.id.toString())
                    }
                } else {
                    CommonUtils.showToast(fragment.requireContext(), state.data.msg)
                    // Refreshing the adapter redraws the rows as they were, since nothing was
                    // changed.
                    fragment.mZudgeListAdapter.notifyDataSetChanged()
                }
            }

            is ApiState.Failure -> {
                ZZProgressBar.hideProgress()
                // The failure text is shown only when it equals "User Data"; any other failure
                // just refreshes the list.
                if (state.msg == "User Data") {
                    CommonUtils.showToast(fragment.requireContext(), state.msg)
                }
                fragment.mZudgeListAdapter.notifyDataSetChanged()
            }

            is ApiState.Loading -> {
                ZZProgressBar.showProgress(fragment.requireActivity())
            }
            else -> Unit
        }
    }
}
