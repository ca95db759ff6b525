/*
 * Applies the results of one user-list request, made for one time window `cctime`, to a
 * `Zudge24HoursFragment`. Loading and Failure only show or dismiss the fragment's progress dialog,
 * and only for some windows. Success caches the first list for each window in preferences, picks
 * the rows to display from that cache, from the fragment's selection list or from the fresh
 * response, and then rebuilds the RecyclerView adapter. The collector keeps no state of its own:
 * it reads and writes the fragment's lists `marray`, `mselectarray` and `msavearray`, its
 * preferences and its views. Because of that, `emit` must run on the main thread while the
 * fragment is attached, since `requireContext` throws otherwise.
 */
package com.telvilio.android.ui.zudge

import android.util.Log
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.telvilio.android.R
import com.telvilio.android.network.ApiState
import com.telvilio.android.ui.zudge.model.zudgeList.ZudgeListResponse
import com.telvilio.android.ui.zudge.adapter.ZudgeListAdapter
import android.widget.TextView
import kotlinx.coroutines.flow.FlowCollector

/**
 * `cctime` is the window key of the request. It is compared as a string with the stored selected
 * tab and with the cache keys "5", "30" and "1440", so it must match those texts exactly.
 */
internal class GetAllZudgeCollector(
    private val cctime: String,
    private val fragment: Zudge24HoursFragment
) : FlowCollector<ApiState<ZudgeListResponse>> {

    override suspend fun emit(value: ApiState<ZudgeListResponse>) {

        when (value) {

            is ApiState.Success -> {

                // The same window and `jointFrom` test guards `showProgress` on Loading, so a
                // dialog shown for a request is dismissed on both Success and Failure.
                if (
                    cctime == "4320" ||
                    cctime == "7200" ||
                    cctime == "10080" ||
                    cctime == "20216" ||
                    fragment.jointFrom == "zudge"
                ) {
                    fragment.mDialog.dismiss()
                }

                // `data!!` throws if a Success carries null data. An error code of 0 runs the
                // display path; any other code clears the list and shows the empty view.
                if (value.data!!.error == 0) {

                    fragment.getUserProfile()

                    // `marray` is cleared here only for a non-empty response, but both later
                    // branches clear and refill it anyway before the adapter is built.
                    if (value.data.data.userslist.size > 0) {
                        fragment.marray.clear()
                    }

                    // These are shown optimistically. They are only reversed further down when the
                    // response list is used and turns out to be empty.
                    fragment.mView.findViewById<RecyclerView>(R.id.zudge24RV).visibility = View.VISIBLE
                    fragment.mView.findViewById<TextView>(R.id.insuff_zudge).visibility = View.GONE

                    Log.e(
                        "cctime==tabselected",
                        "${fragment.mZZPref.getsetSelectedTab("setSelectedTab")} .....$cctime"
                    )

                    // A window's cache is written only while its pref is empty, so the first
                    // response is kept and later ones never overwrite it. addAll appends without
                    // clearing, so mselectarray also keeps whatever it already contained; the
                    // stored JSON holds only this response's list.
                    when (cctime) {

                        // ---------- Save First Time ----------
                        "5" -> {
                            if (fragment.mZZPref.getTelviLio5m("telviLio5m") == "") {
                                fragment.mselectarray.addAll(value.data.data.userslist)
                                fragment.mZZPref.setTelviLio5m(
                                    fragment.gson.toJson(value.data.data.userslist)
                                )
                            }
                        }

                        "30" -> {
                            if (fragment.mZZPref.getTelviLio30m("zudgeZury30m") == "") {
                                fragment.mselectarray.addAll(value.data.data.userslist)
                                fragment.mZZPref.setTelviLio30m(
                                    fragment.gson.toJson(value.data.data.userslist)
                                )
                            }
                        }

                        "1440" -> {

                            // With no tab stored yet, a "1440" response makes itself the selected
                            // tab, so the display block below treats it as the current window.
                            if (fragment.mZZPref.getsetSelectedTab("setSelectedTab") == "") {
                                fragment.mZZPref.setSelectedTab("1440")
                            }

                            if (fragment.mZZPref.getTelviLioUserlist("zz_arraylist") == "") {

                                fragment.mselectarray.addAll(value.data.data.userslist)

                                fragment.mZZPref.setTelviLioUserlist(
                                    fragment.gson.toJson(value.data.data.userslist)
                                )
                            }
                        }
                    }

                    // ---------- UI Display ----------
                    when {

                        // This runs only when this response's window is the stored selected tab.
                        // The rows then come from the cached JSON, not from the response. For
                        // example, a second "30" response still shows the list cached from the
                        // first "30" response.
                        cctime == fragment.mZZPref.getsetSelectedTab("setSelectedTab") -> {

                            if (value.data.data.userslist.size > 0) {

                                when {

                                    // Only "30", "5" and "1440" have a case here. For another
                                    // selected tab, such as "4320", `mselectarray` and
                                    // `msavearray` are left as they were.
                                    fragment.mZZPref.getsetSelectedTab("setSelectedTab")
                                            .equals("30") -> {

                                        fragment.mselectarray.clear()

                                        // `msavearray` is replaced by the decoded cache, and
                                        // `mselectarray` is rebuilt from it after being cleared.
                                        // Repeated responses therefore do not stack duplicates
                                        // here, unlike the append done in the caching block.
                                        fragment.msavearray =
                                            fragment.gson.fromJson(
                                                fragment.mZZPref.getTelviLio30m("zudgeZury30m"),
                                                ZudgeUserslistType1().getType()
                                            )

                                        fragment.mselectarray.addAll(fragment.msavearray)

                                        Log.e("fdfdfg", "30")
                                    }

                                    fragment.mZZPref.getsetSelectedTab("setSelectedTab")
                                            .equals("5") -> {

                                        fragment.mselectarray.clear()

                                        fragment.msavearray =
                                            fragment.gson.fromJson(
                                                fragment.mZZPref.getTelviLio5m("telviLio5m"),
                                                ZudgeUserslistType2().getType()
                                            )

                                        fragment.mselectarray.addAll(fragment.msavearray)

                                        Log.e("fdfdfg", "5")
                                    }

                                    fragment.mZZPref.getsetSelectedTab("setSelectedTab")
                                            .equals("1440") -> {

                                        fragment.mselectarray.clear()

                                        fragment.msavearray =
                                            fragment.gson.fromJson(
                                                fragment.mZZPref.getTelviLioUserlist("zz_arraylist"),
                                                ZudgeUserslistType3().getType()
                                            )

                                        fragment.mselectarray.addAll(fragment.msavearray)

                                        Log.e("fdfdfg", "1440..${fragment.mselectarray.size}")
                                    }
                                }
                            }

                            // When the response list is empty, the cache is not read. `msavearray`
                            // then still holds whatever an earlier emission decoded.
                            Log.e(
                                "dfgdr",
                                "${fragment.msavearray.size} ${fragment.msavearray}"
                            )
                        }

                        // ---------- Default ----------
                        else -> {

                            // For a window that is not the selected tab, the response fills
                            // `mselectarray` only if it is still empty, `mFollowing` is "0" and
                            // `refreshcoundt` is 0. An existing selection is never replaced from a
                            // non-selected window.
                            if (
                                fragment.mselectarray.size == 0 &&
                                fragment.mFollowing == "0" &&
                                fragment.refreshcoundt == 0
                            ) {
                                fragment.mselectarray.clear()
                                fragment.mselectarray.addAll(value.data.data.userslist)
                            }

                            Log.e("fdfddggfg", "default")
                        }
                    }

                    // ---------- Final UI Update ----------
                    if (
                        fragment.mselectarray.size > 0 &&
                        fragment.mFollowing == "0" &&
                        fragment.refreshcoundt == 0
                    ) {

                        // The same `mFollowing` and `refreshcoundt` flags decide the source of the
                        // rows. With `mFollowing` at "1", for instance, the raw response is shown
                        // even when `mselectarray` holds cached rows.
                        fragment.marray.clear()
                        fragment.marray.addAll(fragment.mselectarray)

                    } else {

                        Log.e("fhfiu", "kjhfhuh")

                        fragment.marray.clear()
                        fragment.marray.addAll(value.data.data.userslist)

                        // The empty view is chosen only on this branch. On the first branch the
                        // visibility set near the top stands, since `mselectarray` is known to be
                        // non-empty there.
                        if (fragment.marray.size == 0) {

                            fragment.mView.findViewById<RecyclerView>(R.id.zudge24RV).visibility = View.GONE
                            fragment.mView.findViewById<TextView>(R.id.insuff_zudge).visibility = View.VISIBLE

                        } else {

                            fragment.mView.findViewById<RecyclerView>(R.id.zudge24RV).visibility = View.VISIBLE
                            fragment.mView.findViewById<TextView>(R.id.insuff_zudge).visibility = View.GONE
                        }
                    }

                    // Credits are taken from every successful response, whichever list ends up
                    // displayed.
                    fragment.totalcr = value.data.data.credits

                    Log.e("creditscredits", "cr----${fragment.totalcr}")
                    Log.e("totalcr", fragment.totalcr.toString())

                    // ---------- Adapter ----------
                    fragment.mZudgeListAdapter = ZudgeListAdapter(
                        fragment.requireContext(),
                        fragment.marray,
                        fragment,
                        false,
                        "zudge",
                        fragment.time,
                        0
                    )

                    // A new adapter is built over `marray` on every successful emission and
                    // attached to the RecyclerView, replacing the previous one.
                    fragment.mView.findViewById<RecyclerView>(R.id.zudge24RV).adapter =
                        fragment.mZudgeListAdapter

                    fragment.mZudgeListAdapter.notifyDataSetChanged()

                } else {

                    // On a non-zero error code, an adapter over the now-empty `marray` is still
                    // installed. Rows from an earlier response therefore disappear instead of
                    // staying on screen.
                    fragment.marray.clear()

                    fragment.mZudgeListAdapter =
                        ZudgeListAdapter(
                            fragment.requireContext(),
                            fragment.marray,
                            fragment,
                            false,
                            "zudge",
                            fragment.time,
                            0
                        )

                    fragment.mView.findViewById<RecyclerView>(R.id.zudge24RV).adapter =
                        fragment.mZudgeListAdapter

                    fragment.mZudgeListAdapter.notifyDataSetChanged()

                    fragment.mView.findViewById<RecyclerView>(R.id.zudge24RV).visibility = View.GONE
                    fragment.mView.findViewById<TextView>(R.id.insuff_zudge).visibility = View.VISIBLE
                }
            }

            is ApiState.Failure -> {

                // A failure changes no list or view. It only closes the dialog opened for the
                // guarded windows.
                if (
                    cctime == "4320" ||
                    cctime == "7200" ||
                    cctime == "10080" ||
                    cctime == "20216" ||
                    fragment.jointFrom == "zudge"
                ) {
                    fragment.mDialog.dismiss()
                }
            }

            is ApiState.Loading -> {

                // The progress dialog is shown only under the same conditions that dismiss it on
                // Success and Failure.
                if (
                    cctime == "4320" ||
                    cctime == "7200" ||
                    cctime == "10080" ||
                    cctime == "20216" ||
                    fragment.jointFrom == "zudge"
                ) {
                    fragment.showProgress()
                }
            }

            else -> {}
        }
    }
}
