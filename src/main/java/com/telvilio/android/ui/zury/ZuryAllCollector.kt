/*
 * Collects list-request states and turns each successful response into the user list the fragment
 * shows. With error 0 it stores the response's users once per interval (1440, 30 or 5) in
 * preferences. It then chooses what to show: the cached copy for the selected interval, the list
 * kept in mselectarray, or the raw response. That choice lands in marray, which a newly built
 * ZudgeListAdapter renders; when marray is empty, the insuff_zury text can replace the list. A
 * non-zero error falls back to mselectarray or an empty list. Because the collector reads and
 * writes the fragment's lists, preferences and views directly, the fragment must be attached with
 * mView set when emit runs.
 */
package com.telvilio.android.ui.zury

import android.util.Log
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import android.widget.TextView
import com.google.gson.reflect.TypeToken
import com.telvilio.android.R
import com.telvilio.android.comm_utils.CommonUtils
import com.telvilio.android.network.ApiState
import com.telvilio.android.ui.zudge.adapter.ZudgeListAdapter
import com.telvilio.android.ui.zudge.model.zudgeList.Userslist
import com.telvilio.android.ui.zudge.model.zudgeList.ZudgeListResponse
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

/**
 * cCtime is a shared holder whose element is read at each emit, so the interval it holds at that
 * moment picks the caching branch and the tab comparison.
 */
internal class ZuryAllCollector(
    private val fragment: Zury24HoursFragment,
    private val cCtime: Ref.ObjectRef<String>,
) : FlowCollector<ApiState<ZudgeListResponse>> {
    override suspend fun emit(value: ApiState<ZudgeListResponse>) {
        // Only Success changes anything; Failure and Loading are ignored, leaving the current list
        // and views as they are.
        when (value) {
            is ApiState.Success -> {
                // error 0 marks a usable response; any other code takes the fallback branch at the
                // end, which never reads userslist.
                if (value.data!!.error == 0) {
                    Log.e("fddfw", fragment.mZuryMember)
                    fragment.getUserProfile()
                    fragment.credits = value.data.data.credits
                    if (!value.data.data.userslist.isEmpty()) {
                        fragment.marray.clear()
                    }
                    // The list is made visible up front; the empty-list case further down may hide
                    // it again and show insuff_zury.
                    fragment.mView.findViewById<TextView>(R.id.insuff_zury).visibility =
                        View.GONE
                    fragment.mView.findViewById<RecyclerView>(R.id.zudge24RV).visibility =
                        View.VISIBLE
                    Log.e("cctime==tabselected", "${fragment.mZZPref.getsetSelectedTab("setSelectedTab")} .....${cCtime.element}")

                    // Cache the first list received for each interval tab
                    when (cCtime.element) {
                        "1440" -> {
                            // Only the 1440 branch seeds an unset tab, so the first 1440 response
                            // makes 1440 the selected tab and also makes the comparison below true
                            // for that same response.
                            if (fragment.mZZPref.getsetSelectedTab("setSelectedTab") == "") {
                                fragment.mZZPref.setSelectedTab("1440")

                            }
                            // Each interval's cache is written only while its stored value is
                            // empty, so later responses never overwrite it. The stored JSON is
                            // mselectarray after it is refilled with this response's list only.
                            if (fragment.mZZPref.getTelviLioUserlist("zz_arraylist") == "") {
                                fragment.mselectarray.clear()
                                fragment.mselectarray.addAll(value.data.data.userslist)
                                val jsonString: String = fragment.gson.toJson(fragment.mselectarray)
                                fragment.mZZPref.setTelviLioUserlist(jsonString)
                            }
                        }
                        "30" -> {
                            if (fragment.mZZPref.getTelviLio30m("zudgeZury30m") == "") {
                                fragment.mselectarray.clear()
                                fragment.mselectarray.addAll(value.data.data.userslist)
                                val jsonString: String = fragment.gson.toJson(fragment.mselectarray)
                                fragment.mZZPref.setTelviLio30m(jsonString)
                            }
                        }
                        "5" -> {
                            // Any cCtime other than 1440, 30 or 5 matches no branch and caches
                            // nothing. An empty userslist is still written, because Gson turns it
                            // into [], which is not an empty string, so that interval then keeps
                            // an empty cached list.
                            if (fragment.mZZPref.getTelviLio5m("telviLio5m") == "") {
                                fragment.mselectarray.clear()
                                fragment.mselectarray.addAll(value.data.data.userslist)
                                val jsonString: String = fragment.gson.toJson(fragment.mselectarray)
                                fragment.mZZPref.setTelviLio5m(jsonString)
                            }
                        }
                    }
                    // When the response's interval is the selected tab, the shown list comes from
                    // that tab's cache, not from the response. For example, if tab 30 was cached
                    // by an earlier response, a new 30 response with other users still shows the
                    // cached users. The cache read here is never unset, because the step above has
                    // just written it if it was empty.
                    if (cCtime.element == fragment.mZZPref.getsetSelectedTab("setSelectedTab")) {
                        // With an empty response the cache is not reread, so mselectarray keeps
                        // what the caching step or an earlier call left there.
                        if (!value.data.data.userslist.isEmpty()) {
                            if (fragment.mZZPref.getsetSelectedTab("setSelectedTab") == "30") {
                                fragment.mselectarray.clear()
                                val json: String = fragment.mZZPref.getTelviLio30m("zudgeZury30m")
                                // Gson rebuilds the cached JSON as an ArrayList of Userslist;
                                // msavearray is replaced by this parsed list, and mselectarray
                                // gets its items.
                                fragment.msavearray = fragment.gson.fromJson<Any>(
                                    json,
                                    object : TypeToken<java.util.ArrayList<Userslist?>?>() {
                                    }.type
                                ) as java.util.ArrayList<Userslist>
                                fragment.mselectarray.addAll(fragment.msavearray)
                                Log.e("fdfdfg", "30")
                            } else if (fragment.mZZPref.getsetSelectedTab("setSelectedTab") == "5") {
                                fragment.mselectarray.clear()
                                val json: String = fragment.mZZPref.getTelviLio5m("telviLio5m")
                                fragment.msavearray = fragment.gson.fromJson<Any>(
                                    json,
                                    object : TypeToken<java.util.ArrayList<Userslist?>?>() {
                                    }.type
                                ) as java.util.ArrayList<Userslist>
                                fragment.mselectarray.addAll(fragment.msavearray)
                                Log.e("fdfdfg", "5")
                            }
                            else if (fragment.mZZPref.getsetSelectedTab("setSelectedTab") == "1440") {
                                fragment.mselectarray.clear()
                                val json: String = fragment.mZZPref.getTelviLioUserlist("zz_arraylist")
                                fragment.msavearray = fragment.gson.fromJson<Any>(
                                    json,
                                    object : TypeToken<java.util.ArrayList<Userslist?>?>() {
                                    }.type
                                ) as java.util.ArrayList<Userslist>
                                fragment.mselectarray.addAll(fragment.msavearray)
                                Log.e("fdfdfg", "1440.." + fragment.mselectarray.size)
                            }
                        }

                        // msavearray is replaced only in the branches above, so when none of them
                        // ran, this logs the list from an earlier call.
                        Log.e(
                            "dfgdr",
                            fragment.msavearray.size.toString() + " " + fragment.msavearray
                        )
                    } else {
                        // For another interval, the response fills mselectarray only if
                        // mselectarray is still empty, mFollowing is 0 and refreshcoundt is 0. The
                        // caching step may already have filled it with this response if that
                        // interval was uncached.
                        if (fragment.mselectarray.isEmpty() && fragment.mFollowing == "0" && fragment.refreshcoundt == 0) {
                            fragment.mselectarray.clear()
                            fragment.mselectarray.addAll(value.data.data.userslist)
                        }
                        Log.e("fdfddggfg", "default")
                    }

                    // mselectarray wins only when it has items, mFollowing is 0 and refreshcoundt
                    // is 0; otherwise marray takes the raw response. For example, with mFollowing
                    // 1, any cached tab is ignored and the response list is shown.
                    if (!fragment.mselectarray.isEmpty() && fragment.mFollowing == "0" && fragment.refreshcoundt == 0) {
                        fragment.marray.clear()
                        fragment.marray.addAll(fragment.mselectarray)
                        Log.e("hfjw", "jhhtd")
                    } else {
                        fragment.marray.clear()
                        fragment.marray.addAll(value.data.data.userslist)
                    }

                    if (!fragment.marray.isNullOrEmpty()) {
                        Log.e("arraysize", fragment.marray.size.toString())
                        fragment.mView.findViewById<TextView>(R.id.insuff_zury).visibility =
                            View.GONE
                        fragment.mView.findViewById<RecyclerView>(R.id.zudge24RV).visibility =
                            View.VISIBLE
                        // A new adapter over marray is built on each such response and attached in
                        // place of the previous one.
                        fragment.mZudgeListAdapter = ZudgeListAdapter(
                            fragment.requireContext(),
                            fragment.marray,
                            fragment,
                            false,
                            fragment.from,
                            fragment.mZuryMember,
                            fragment.userRejectedQues
                        )
                        fragment.mView.findViewById<RecyclerView>(R.id.zudge24RV).adapter =
                            fragment.mZudgeListAdapter
                        fragment.mZudgeListAdapter!!.notifyDataSetChanged()
                    } else {
                        // insuff_zury replaces the list only when both the stored zury value and
                        // mZuryMember differ from 0; otherwise the list stays visible but empty,
                        // as set above.
                        if (fragment.zzPref.getZuryMember("zury")
                                .toString() != "0" && fragment.mZuryMember != "0"
                        ) {
                            fragment.mView.findViewById<TextView>(R.id.insuff_zury).visibility =
                                View.VISIBLE
                            fragment.mView.findViewById<RecyclerView>(R.id.zudge24RV).visibility =
                                View.GONE
                        }
                    }
                } else {
                    // With a non-zero error, the server message is shown only when mFollowing is
                    // 1.
                    if (fragment.mFollowing == "1") {
                        CommonUtils.showToast(fragment.requireActivity(), value.data.msg)
                    }
                    // Same rule as on success, except that the fallback is an empty list rather
                    // than the response's users.
                    if (!fragment.mselectarray.isEmpty() && fragment.mFollowing == "0" && fragment.refreshcoundt == 0) {
                        fragment.marray.clear()
                        fragment.marray.addAll(fragment.mselectarray)
                        Log.e("hfvgfgfjw", "jhhtd")
                    } else {
                        fragment.marray.clear()
                        // Unlike the success path, only the stored zury value is checked here, not
                        // mZuryMember.
                        if (fragment.zzPref.getZuryMember("zury")
                                .toString() != "0"
                        ) {
                            fragment.mView.findViewById<TextView>(R.id.insuff_zury).visibility =
                                View.VISIBLE
                            fragment.mView.findViewById<RecyclerView>(R.id.zudge24RV).visibility =
                                View.GONE
                        }
                    }
                    // mUserIds is reset only on this error path.
                    fragment.mUserIds = ""
                    // The adapter is rebuilt and attached here even when marray has just been
                    // emptied.
                    fragment.mZudgeListAdapter = ZudgeListAdapter(
                        fragment.requireContext(),
                        fragment.marray,
                        fragment,
                        false,
                        fragment.from,
                        fragment.mZuryMember,
                        fragment.userRejectedQues
                    )
                    fragment.mView.findViewById<RecyclerView>(R.id.zudge24RV).adapter =
                        fragment.mZudgeListAdapter
                    fragment.mZudgeListAdapter!!.notifyDataSetChanged()
                }
            }
            is ApiState.Failure -> {
            }
            is ApiState.Loading -> {
            }
        }
    }
}
