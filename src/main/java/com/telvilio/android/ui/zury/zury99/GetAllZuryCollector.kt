/*
 * Turns each user-list response into the list the fragment shows for the interval held in ccTime
 * ("5", "30" or "1440"). When error is 0, the first list seen for each interval is cached in
 * preferences as JSON. The selection array is then rebuilt from the selected tab's cache or from
 * this response, and marray is filled and bound to a new ZudgeListAdapter. All working state lives
 * on the fragment: marray backs the adapter, mselectarray holds the chosen selection and
 * msavearray the last decoded cache. On a nonzero error the previous selection is kept when
 * allowed; otherwise the empty-state text is shown.
 */
package com.telvilio.android.ui.zury.zury99

import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.reflect.TypeToken
import com.telvilio.android.R
import com.telvilio.android.comm_utils.CommonUtils
import com.telvilio.android.network.ApiState
import com.telvilio.android.ui.zudge.adapter.ZudgeListAdapter
import com.telvilio.android.ui.zudge.model.zudgeList.Userslist
import com.telvilio.android.ui.zudge.model.zudgeList.ZudgeListResponse
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

/**
 * ccTime is a shared Ref and its element is read at every emission, so changing it changes the
 * interval later responses are filed under.
 */
class GetAllZuryCollector(private val zuryFragment: Zury24HoursFragment99, private val ccTime: Ref.ObjectRef<String>
) : FlowCollector<ApiState<ZudgeListResponse>> {
    override suspend fun emit(value: ApiState<ZudgeListResponse>) {
        when (value) {
            is ApiState.Success -> {
                // value.data!! throws on a Success with null data. Only error 0 refreshes credits,
                // writes caches and rebuilds the selection.
                if (value.data!!.error == 0) {
                    Log.e("fddfw", zuryFragment.mZuryMember)

                    // Runs on every successful response, before the list is rebuilt.
                    zuryFragment.getUserProfile()
                    zuryFragment.credits = value.data.data.credits
                    if (value.data.data.userslist.isNotEmpty()) {
                        zuryFragment.marray.clear()
                    }

                    // Resets to the list-visible state first; the empty check further down may
                    // switch these back.
                    zuryFragment.mView.findViewById<TextView>(R.id.insuff_zury).visibility = View.GONE
                    zuryFragment.mView.findViewById<RecyclerView>(R.id.zudge24RV).visibility = View.VISIBLE
                    Log.e("cctime==tabselected", zuryFragment.mZZPref.getsetSelectedTab99("setSelectedTab99") + " ....." + ccTime.element)
                    // Cache the first list received for each interval
                    when (ccTime.element) {
                        "5" -> {
                            // The interval cache is written only while it is empty, so later
                            // responses never overwrite it. The stored value is this response's
                            // list only.
                            if (zuryFragment.mZZPref.getTelviLio5m99("zudgeZury5m99") == "") {
                                // This appends rather than replaces. If the selected tab is a
                                // different interval, these entries stay in mselectarray and, with
                                // mFollowing "0" and refreshcoundt 0, become the shown list below.
                                zuryFragment.mselectarray.addAll(value.data.data.userslist)
                                // The list is stored as JSON from the fragment's Gson and is read
                                // back below with an ArrayList of Userslist type.
                                val gson = zuryFragment.gson.toJson(value.data.data.userslist)
                                zuryFragment.mZZPref.setTelviLio5m99(gson)
                            }
                        }

                        "30" -> {
                            // Same write-once rule as for "5", using the telviLio30m99 store.
                            if (zuryFragment.mZZPref.getTelviLio30m99("zudgeZury30m99") == "") {
                                zuryFragment.mselectarray.addAll(value.data.data.userslist)
                                val gson = zuryFragment.gson.toJson(value.data.data.userslist)
                                zuryFragment.mZZPref.setTelviLio30m99(gson)
                            }
                        }

                        "1440" -> {
                            // An unset selected tab defaults to "1440". If the preference then
                            // reads back "1440", the tab check below matches this response and
                            // rebuilds from the cache just written.
                            if (zuryFragment.mZZPref.getsetSelectedTab99("setSelectedTab99") == "") {
                                zuryFragment.mZZPref.setSelectedTab99("1440")
                            }
                            if (zuryFragment.mZZPref.getTelviLioUserlist99("zz_arraylist99") == "") {
                                zuryFragment.mselectarray.addAll(value.data.data.userslist)
                                val gson = zuryFragment.gson.toJson(value.data.data.userslist)
                                zuryFragment.mZZPref.setTelviLioUserlist99(gson)
                            }
                        }
                    }

                    // When the response's interval is the selected tab, the selection is rebuilt
                    // from that tab's cached copy, not from this response. Example: tab "30" and
                    // ccTime "30" load the list stored under telviLio30m99.
                    if (ccTime.element == zuryFragment.mZZPref.getsetSelectedTab99("setSelectedTab99")) {

                        // Each branch needs a non-empty response list. An empty list on the
                        // matching tab leaves mselectarray as built above. Because mselectarray is
                        // cleared before addAll, repeated responses for the same tab do not
                        // duplicate entries.
                        if (value.data.data.userslist.isNotEmpty() && zuryFragment.mZZPref.getsetSelectedTab99("setSelectedTab99") == "30") {
                            zuryFragment.mselectarray.clear()
                            val db30 = zuryFragment.mZZPref.getTelviLio30m99("zudgeZury30m99")
                            // The anonymous TypeToken subclass keeps the generic element type, so
                            // Gson builds Userslist objects rather than maps.
                            val type = object : TypeToken<ArrayList<Userslist>?>() {}.type
                            zuryFragment.msavearray = zuryFragment.gson.fromJson(db30, type)
                            zuryFragment.mselectarray.addAll(zuryFragment.msavearray)
                            Log.e("fdfdfg", "30")
                        } else if (value.data.data.userslist.isNotEmpty() && zuryFragment.mZZPref.getsetSelectedTab99("setSelectedTab99") == "5") {
                            zuryFragment.mselectarray.clear()
                            val db5 = zuryFragment.mZZPref.getTelviLio5m99("zudgeZury5m99")
                            val type = object : TypeToken<ArrayList<Userslist>?>() {}.type
                            zuryFragment.msavearray = zuryFragment.gson.fromJson(db5, type)
                            zuryFragment.mselectarray.addAll(zuryFragment.msavearray)
                            Log.e("fdfdfg", "5")
                        } else if (value.data.data.userslist.isNotEmpty() && zuryFragment.mZZPref.getsetSelectedTab99("setSelectedTab99") == "1440") {
                            zuryFragment.mselectarray.clear()
                            val db1440 = zuryFragment.mZZPref.getTelviLioUserlist99("zz_arraylist99")
                            val type = object : TypeToken<ArrayList<Userslist>?>() {}.type
                            zuryFragment.msavearray = zuryFragment.gson.fromJson(db1440, type)
                            zuryFragment.mselectarray.addAll(zuryFragment.msavearray)
                            Log.e("fdfdfg", "1440.." + zuryFragment.mselectarray.size)
                        }
                        // msavearray is only reassigned inside the branches above, so when none of
                        // them ran this logs whatever it held before.
                        Log.e("dfgdr", zuryFragment.msavearray.size.toString() + " " + zuryFragment.msavearray)
                    } else {
                        // For an interval that is not the selected tab, this response seeds
                        // mselectarray only when nothing is selected yet, mFollowing is "0" and
                        // refreshcoundt is 0; otherwise the existing selection is kept.
                        if (zuryFragment.mselectarray.isEmpty() && zuryFragment.mFollowing == "0" && zuryFragment.refreshcoundt == 0) {
                            zuryFragment.mselectarray.clear()
                            zuryFragment.mselectarray.addAll(value.data.data.userslist)
                        }
                        Log.e("fdfddggfg", "default")
                    }
                    // Chooses the shown list. With mFollowing "0", refreshcoundt 0 and a non-empty
                    // selection, marray copies mselectarray; in every other case it copies this
                    // response. Example: with mFollowing "1", the response list is shown even when
                    // a cached selection exists.
                    if (zuryFragment.mselectarray.isNotEmpty() && zuryFragment.mFollowing == "0" && zuryFragment.refreshcoundt == 0) {
                        zuryFragment.marray.clear()
                        zuryFragment.marray.addAll(zuryFragment.mselectarray)
                        Log.e("hfjw", "jhhtd")

                    } else {
                        zuryFragment.marray.clear()
                        zuryFragment.marray.addAll(value.data.data.userslist)

                    }
                    // The empty-state text replaces the list only if both the stored zury value
                    // and mZuryMember differ from "0". No new adapter is set or notified in this
                    // branch.
                    if (zuryFragment.marray.isNullOrEmpty() ) {
                        if(zuryFragment.zzPref.getZuryMember("zury").toString()!="0" && zuryFragment.mZuryMember != "0"){
                            zuryFragment.mView.findViewById<TextView>(R.id.insuff_zury).visibility = View.VISIBLE
                            zuryFragment.mView.findViewById<RecyclerView>(R.id.zudge24RV).visibility = View.GONE
                        }

                    } else {
                        Log.e("arraysize", zuryFragment.marray.size.toString())
                        zuryFragment.mView.findViewById<TextView>(R.id.insuff_zury).visibility = View.GONE
                        zuryFragment.mView.findViewById<RecyclerView>(R.id.zudge24RV).visibility = View.VISIBLE
                        // A fresh adapter is built on each non-empty successful emission and given
                        // marray itself. Setting it and then calling notifyDataSetChanged forces a
                        // full rebind.
                        zuryFragment.mZudgeListAdapter = ZudgeListAdapter(zuryFragment.requireContext(), zuryFragment.marray, zuryFragment, false, zuryFragment.from, zuryFragment.mZuryMember, zuryFragment.userRejectedQues)
                        zuryFragment.mView.findViewById<RecyclerView>(R.id.zudge24RV).adapter = zuryFragment.mZudgeListAdapter
                        zuryFragment.mZudgeListAdapter.notifyDataSetChanged()
                    }
                } else {
                    // On a nonzero error, the server msg is toasted only when mFollowing is "1".
                    if (zuryFragment.mFollowing == "1") {
                        CommonUtils.showToast(zuryFragment.requireActivity(), value.data.msg)
                    }

                        // Same keep-selection rule as the success path. Otherwise marray is
                        // cleared and the empty-state text is shown when the stored zury value
                        // differs from "0"; unlike the success path, mZuryMember is not checked
                        // here.
                        if (zuryFragment.mselectarray.isNotEmpty() && zuryFragment.mFollowing == "0" && zuryFragment.refreshcoundt == 0) {
                            zuryFragment.marray.clear()
                            zuryFragment.marray.addAll(zuryFragment.mselectarray)
                            Log.e("hfvgfgfjw", "jhhtd")
                        } else {
                            zuryFragment.marray.clear()
                            if(zuryFragment.zzPref.getZuryMember("zury").toString()!="0"){
                            zuryFragment.mView.findViewById<TextView>(R.id.insuff_zury).visibility = View.VISIBLE
                            zuryFragment.mView.findViewById<RecyclerView>(R.id.zudge24RV).visibility = View.GONE}
                        }

                    // In this collector, mUserIds is cleared only when the server reports an
                    // error.
                    zuryFragment.mUserIds = ""
                    // The adapter is rebuilt even when marray was just cleared, so the list can be
                    // bound empty.
                    zuryFragment.mZudgeListAdapter = ZudgeListAdapter(zuryFragment.requireContext(), zuryFragment.marray, zuryFragment, false, zuryFragment.from, zuryFragment.mZuryMember, zuryFragment.userRejectedQues)
                    zuryFragment.mView.findViewById<RecyclerView>(R.id.zudge24RV).adapter = zuryFragment.mZudgeListAdapter
                    zuryFragment.mZudgeListAdapter.notifyDataSetChanged()

                }
            }
            is ApiState.Failure -> {

            }
            is ApiState.Loading ->{

            }
        }

    }
}
