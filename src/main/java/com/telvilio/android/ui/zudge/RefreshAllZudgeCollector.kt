/*
 * Handles each state of the zudge list request for Zudge24HoursFragment and writes the results
 * straight into the fragment's lists, preferences and views. Loading shows the fragment's progress
 * and Failure only dismisses its dialog. On Success, a zero error code rebuilds the list for the
 * tab held in cctime, and any other code binds an empty adapter. cctime is a shared mutable
 * holder, so its element is read at each emission, not when the collector is built.
 */
package com.telvilio.android.ui.zudge

import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.telvilio.android.R
import com.telvilio.android.network.ApiState
import com.telvilio.android.ui.zudge.adapter.ZudgeListAdapter
import com.telvilio.android.ui.zudge.model.zudgeList.ZudgeListResponse
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

internal class RefreshAllZudgeCollector(
    private val fragment: Zudge24HoursFragment,
    private val cctime: Ref.ObjectRef<String>
) : FlowCollector<ApiState<ZudgeListResponse>> {

    override suspend fun emit(value: ApiState<ZudgeListResponse>) {
        when (value) {
            is ApiState.Success -> {

                fragment.mDialog.dismiss()

                // data is asserted non-null, so a Success without data throws NullPointerException
                // out of emit.
                if (value.data!!.error == 0) {
                    fragment.getUserProfile()
                    // The lists are cleared only when users arrived, so an empty reply keeps the
                    // earlier mselectarray. For example, 4 earlier users and an empty reply still
                    // leave those 4 users in the list.
                    if (!value.data.data.userslist.isEmpty()) {
                        fragment.mselectarray.clear()
                        fragment.marray.clear()


                    }

                    // By default the list is shown and the empty-state text is hidden; only the
                    // no-tab branch below can reverse this.
                    fragment.mView.findViewById<RecyclerView>(R.id.zudge24RV).visibility = View.VISIBLE
                    fragment.mView.findViewById<TextView>(R.id.insuff_zudge).visibility = View.GONE
                    Log.e("cctime==tabselected", fragment.live_z11 + " ....." + cctime.element)
                    // Cache the received list for the selected time tab
                    when {

                        cctime.element == "5" -> {
                            Log.e("fnjnhrtrg", "5")
                            // The cached value is blanked and then read back. Users are appended
                            // and stored as JSON only when that read gives an empty string. For
                            // example, 3 users on tab "5" end up as a 3-entry JSON array in the 5
                            // preference.
                            fragment.mZZPref.setTelviLio5m("")
                            if (fragment.mZZPref.getTelviLio5m("telviLio5m").equals("")) {
                                fragment.mselectarray.addAll(value.data.data.userslist)
                                fragment.mZZPref.setTelviLio5m(fragment.gson.toJson(fragment.mselectarray))
                            }


                        }
                        cctime.element == "30" -> {
                            Log.e("fnjnhrtrg", "30")
                            // Same blank, check and store steps as the "5" branch, using the 30
                            // preference.
                            fragment.mZZPref.setTelviLio30m("")
                            if (fragment.mZZPref.getTelviLio30m("zudgeZury30m").equals("")) {
                                fragment.mselectarray.addAll(value.data.data.userslist)
                                fragment.mZZPref.setTelviLio30m(fragment.gson.toJson(fragment.mselectarray))
                            }


                        }
                        cctime.element == "1440" -> {
                            // The selected tab is stored as "1440" only when no tab has been
                            // stored yet.
                            if (fragment.mZZPref.getsetSelectedTab("setSelectedTab").equals(""))
                                fragment.mZZPref.setSelectedTab("1440")
                            // Same blank, check and store steps, using the user list preference.
                            fragment.mZZPref.setTelviLioUserlist("")
                            if (fragment.mZZPref.getTelviLioUserlist("zz_arraylist").equals("")) {
                                Log.e("fnjnhrtrg", "1440")
                                fragment.mselectarray.addAll(value.data.data.userslist)
                                fragment.mZZPref.setTelviLioUserlist(fragment.gson.toJson(fragment.mselectarray))
                            }

                        }
                    }

                    fragment.totalcr = value.data.data.credits
                    Log.e("creditscredits", "cr----" + fragment.totalcr)
                    Log.e("totalcr", fragment.totalcr.toString())
                    // Rebuilds marray so it holds the tab's list.
                    fragment.marray.clear()
                    fragment.marray.addAll(fragment.mselectarray)


                    // With a tab, the adapter is bound to mselectarray itself. Visibility stays as
                    // set above even when that list is empty.
                    if (cctime.element != "") {
                        fragment.mZudgeListAdapter = ZudgeListAdapter(
                            fragment.requireContext(),
                            fragment.mselectarray,
                            fragment,
                            false,
                            "zudge",
                            fragment.time,
                            0
                        )
                        fragment.mView.findViewById<RecyclerView>(R.id.zudge24RV).adapter = fragment.mZudgeListAdapter
                        fragment.mZudgeListAdapter.notifyDataSetChanged()
                    } else {

                        // With no tab, the copy is discarded and marray takes exactly the server's
                        // users. Whether that list is empty alone decides between showing the list
                        // and showing the empty-state text.
                        fragment.marray.clear()
                        fragment.marray.addAll(value.data.data.userslist)
                        if (fragment.marray.isEmpty()) {
                            fragment.mView.findViewById<RecyclerView>(R.id.zudge24RV).visibility = View.GONE
                            fragment.mView.findViewById<TextView>(R.id.insuff_zudge).visibility = View.VISIBLE
                        } else {
                            fragment.mView.findViewById<RecyclerView>(R.id.zudge24RV).visibility = View.VISIBLE
                            fragment.mView.findViewById<TextView>(R.id.insuff_zudge).visibility = View.GONE
                        }

                        fragment.mZudgeListAdapter = ZudgeListAdapter(
                            fragment.requireContext(),
                            fragment.marray,
                            fragment,
                            false,
                            "zudge",
                            fragment.time,
                            0
                        )
                        fragment.mView.findViewById<RecyclerView>(R.id.zudge24RV).adapter = fragment.mZudgeListAdapter
                        fragment.mZudgeListAdapter.notifyDataSetChanged()
                    }
                } else {
                    // A non-zero error code clears the list and binds an empty adapter, but leaves
                    // the visibility of both views unchanged.
                    fragment.marray.clear()
                    fragment.mZudgeListAdapter = ZudgeListAdapter(
                        fragment.requireContext(),
                        fragment.marray,
                        fragment,
                        false,
                        "zudge",
                        fragment.time,
                        0
                    )
                    fragment.mView.findViewById<RecyclerView>(R.id.zudge24RV).adapter = fragment.mZudgeListAdapter
                    fragment.mZudgeListAdapter.notifyDataSetChanged()
                }
            }

            is ApiState.Failure -> {
                // Lists, adapter and views keep their previous state here.
                fragment.mDialog.dismiss()
            }
            is ApiState.Loading -> {
                fragment.showProgress()

            }
        }
    }
}
