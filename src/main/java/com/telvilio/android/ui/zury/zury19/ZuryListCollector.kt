/*
 * Handles responses to the user-list request for the owning fragment, choosing which users its
 * list shows and switching between the list and the insuff_zury message. On a Success with error
 * 0, the first list received for each window (5, 30 or 1440, read from cCtime) is cached in the
 * owner's prefs. If that window equals the value stored under setSelectedTab19, the selection is
 * then reloaded from that cache. The owner's marray, mselectarray and msavearray are mutated in
 * place, and marray is handed to a newly built adapter. Loading and Failure states change nothing.
 */
package com.telvilio.android.ui.zury.zury19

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
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

/**
 * cCtime is a Ref holder read inside emit, so the window used is whatever it holds when each
 * response arrives, not when the collector was built.
 */
class ZuryListCollector(private val owner:
                        Zury24HoursFragment19,
                        private val cCtime: Ref.ObjectRef<String>)
    : FlowCollector<ApiState<ZudgeListResponse?>> {
    override suspend fun emit(apiState1: ApiState<ZudgeListResponse?>) {
        when (apiState1) {
            is ApiState.Success -> {
                // Error 0 takes the list path; any other value goes to the else branch at the end.
                if (apiState1.data!!.error ==
                    0) {
                    Log.e("fddfw", owner.mZuryMember)
                    owner.getUserProfile()
                    owner.credits =
                        apiState1.data.data.credits

                    if (apiState1.data.data.userslist.isNotEmpty()) {
                        owner.marray.clear()

                    }

                    // The list is reset to visible first; the empty-list check further down may
                    // switch it back to the message.
                    owner.mView.findViewById<TextView>(R.id
                        .insuff_zury).visibility = View.GONE
                    owner.mView.findViewById<RecyclerView>(R.id
                        .zudge24RV).visibility = View.VISIBLE
                    Log.e("cctime==tabselected",
                        "${owner.mZZPref.getsetSelectedTab19("setSelectedTab19")} " +
                                ".....${cCtime.element}")


                    // The first list received for each time window is cached in the prefs
                    when(cCtime.element) {

                        "5" -> {
                            // Written only while the pref is empty, so later responses for this
                            // window never replace the cached list. Only this response's users
                            // are cached for the window.
                            if(owner.mZZPref.getTelviLio5m19("zudgeZury5m19") == "") {

                                // The users are also appended to mselectarray, but when this
                                // window is the selected one, the branch below clears mselectarray
                                // and refills it from the cache.
                                owner.mselectarray.addAll(apiState1.data.data.userslist)
                                val gson = owner.gson.toJson(apiState1.data.data.userslist)

                                owner.mZZPref.setTelviLio5m19(gson)

                            }
                        }
                        "30" -> {
                            // Same rule as the 5 window, using the 30 window's own pref.
                            if(owner.mZZPref.getTelviLio30m19("zudgeZury30m19") == "") {
                                owner.mselectarray.addAll(apiState1.data.data.userslist)
                                val gson = owner.gson.toJson(apiState1.data.data.userslist)
                                owner.mZZPref.setTelviLio30m19(gson)
                            }
                        }
                        "1440" -> {

                            // The 1440 window also seeds the selected-window pref when none is
                            // stored. A first 1440 response therefore stores "1440", matches it at
                            // the check below and is shown from the cache.
                            if(owner.mZZPref.getsetSelectedTab19("setSelectedTab19") == ""){
                                owner.mZZPref.setSelectedTab19(cCtime.element.toString())
                            }


                            // This cache uses the zz_arraylist19 key rather than a window-named
                            // key like the other two.
                            if(owner.mZZPref.getTelviLioUserlist19("zz_arraylist19") == "") {

                                owner.mselectarray.addAll(apiState1.data.data.userslist)
                                val gson = owner.gson.
                                toJson(apiState1.data.data.userslist)
                                owner.mZZPref.setTelviLioUserlist19(gson)


                            }
                        }
                    }
                    // When the response's window is the stored selected window, the selection
                    // comes from the cache, not directly from this response. For example, with
                    // "30" selected and a 30 list already cached, a new 30 response leaves the
                    // cache as it was and mselectarray is rebuilt from the earlier cached users.
                    if(cCtime.element == owner.mZZPref.getsetSelectedTab19("setSelectedTab19")) {
                        // An empty response skips the reload and leaves mselectarray as it was.
                        if (apiState1.data.data.userslist.isNotEmpty()) {
                            if (owner.mZZPref.getsetSelectedTab19("setSelectedTab19") == "30") {
                                owner.mselectarray.clear()
                                // Gson rebuilds an ArrayList<Userslist> from the cached JSON; the
                                // anonymous TypeToken keeps the generic element type, which a
                                // plain class literal would lose.
                                val gson = owner.gson.fromJson<ArrayList<Userslist>>(owner.mZZPref
                                    .getTelviLio30m19("zudgeZury30m19"),
                                    object : TypeToken<ArrayList<Userslist>>() {}.type)
                                // msavearray keeps the parsed cache list, and mselectarray
                                // receives its elements.
                                owner.msavearray = gson
                                owner.mselectarray.addAll(owner.msavearray)
                                Log.e("fdfdfg","30")

                            } else if (owner.mZZPref.getsetSelectedTab19("setSelectedTab19") == "5") {
                                owner.mselectarray.clear()
                                val gson = owner.gson.fromJson<ArrayList<Userslist>>(owner.mZZPref
                                    .getTelviLio5m19("zudgeZury5m19"),
                                    object : TypeToken<ArrayList<Userslist>>() {}.type)

                                owner.msavearray = gson
                                owner.mselectarray.addAll(owner.msavearray)

                                Log.e("fdfdfg","5")

                            } else if (owner.mZZPref.getsetSelectedTab19("setSelectedTab19") == "1440"){
                                owner.mselectarray.clear()
                                // The 1440 reload reads the zz_arraylist19 cache written in the
                                // 1440 branch above.
                                val gson = owner.gson.fromJson<ArrayList<Userslist>>(owner.mZZPref
                                    .getTelviLioUserlist19("zz_arraylist19"),
                                    object : TypeToken<ArrayList<Userslist>>() {}.type)

                                owner.msavearray = gson
                                owner.mselectarray.addAll(owner.msavearray)
                                Log.e("fdfdfg","1440.." + owner.mselectarray.size)

                            }

                        }


                        Log.e("dfgdr", "${owner.msavearray.size} ${owner.msavearray}")
                    }
                    else {
                        // For a window other than the selected one, this response's users are used
                        // only as a fallback when nothing is selected yet, mFollowing is "0" and
                        // refreshcoundt is 0.
                        if(owner.mselectarray.isEmpty() && owner.mFollowing == "0"
                            && owner.refreshcoundt == 0) {

                            owner.mselectarray.clear()
                            owner.mselectarray.addAll(apiState1.data.data.userslist)

                        }
                        Log.e("fdfddggfg","default")
                    }



                    // mselectarray is shown only when mFollowing is "0" and refreshcoundt is 0. In
                    // every other case marray mirrors this response, so with refreshcoundt 1 the
                    // fresh users are always shown.
                    if(owner.mselectarray.isNotEmpty() && owner.mFollowing == "0"
                        && owner.refreshcoundt == 0) {

                        owner.marray.clear()
                        owner.marray.addAll(owner.mselectarray)

                        Log.e("hfjw","jhhtd")

                    }else{
                        owner.marray.clear()
                        owner.marray.addAll(apiState1.data.data.userslist)
                    }

                    // An empty list shows the message only when both the stored zury pref and
                    // owner.mZuryMember differ from "0". The string template turns a null pref
                    // into "null", which also passes. Otherwise the list stays visible from the
                    // reset above.
                    if(owner.marray.isNullOrEmpty()){
                        if(
                            "${owner
                                .zzPref.
                                getZuryMember("zury")}" != "0" && owner.mZuryMember != "0"
                        ) {
                            owner.mView.findViewById<TextView>(R.id
                                .insuff_zury).visibility = View.VISIBLE
                            owner.mView.findViewById<RecyclerView>(R.id
                                .zudge24RV).visibility = View.GONE
                        }
                    }else {
                        Log.e("arraysize", "${owner.marray.size}")

                        owner.mView.findViewById<TextView>(R.id
                            .insuff_zury).visibility = View.GONE
                        owner.mView.findViewById<RecyclerView>(R.id
                            .zudge24RV).visibility = View.VISIBLE

                        // A new adapter is built on each non-empty result and replaces
                        // owner.mZudgeListAdapter before being attached to zudge24RV.
                        owner.mZudgeListAdapter = ZudgeListAdapter(owner
                            .requireContext(), owner.marray,
                            owner, false, owner.from, owner.mZuryMember,
                            owner.userRejectedQues)
                        owner.mView.findViewById<RecyclerView>(R.id
                            .zudge24RV).adapter = owner.mZudgeListAdapter
                        owner.mZudgeListAdapter.notifyDataSetChanged()

                    }

                } else {
                    // On a non-zero error, the server message is toasted only when mFollowing is
                    // "1".
                    if(owner.mFollowing == "1") {
                        CommonUtils.showToast(owner

                            .requireActivity(), apiState1.data.msg)
                    }

                    // The held selection is still shown under the same mFollowing "0" and
                    // refreshcoundt 0 condition. Otherwise marray is emptied and the message shows
                    // unless the zury pref is "0"; mZuryMember is not checked on this path.
                    if(owner.mselectarray.isNotEmpty() && owner.mFollowing == "0"
                            && owner.refreshcoundt == 0) {
                        owner.marray.clear()
                        owner.marray.addAll(owner.mselectarray)

                        Log.e("hfvgfgfjw","jhhtd")

                    }else{
                        owner.marray.clear()

                        if("${owner
                                .zzPref.
                                getZuryMember("zury")}" != "0") {
                            owner.mView.findViewById<TextView>(R.id
                                .insuff_zury).visibility = View.VISIBLE
                            owner.mView.findViewById<RecyclerView>(R.id
                                .zudge24RV).visibility = View.GONE
                        }
                    }

                    // On every error response mUserIds is reset and a fresh adapter is attached,
                    // even when marray ends up empty.
                    owner.mUserIds = ""
                    owner.mZudgeListAdapter = ZudgeListAdapter(owner
                        .requireContext(), owner.marray,
                        owner, false, owner.from, owner.mZuryMember,
                        owner.userRejectedQues)
                    owner.mView.findViewById<RecyclerView>(R.id
                        .zudge24RV).adapter = owner.mZudgeListAdapter
                    owner.mZudgeListAdapter.notifyDataSetChanged()
                }
            }
            is ApiState.Failure -> {
            }
            is ApiState.Loading -> {
            }
            else -> {}
        }
    }
}
