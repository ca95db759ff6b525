/*
 * Turns the live video token reply into a LiveActivity launch from MyZZPendingDetailsFragment. On
 * Success it writes the RTC and RTM tokens, uid, channel name, app id and role into the fragment's
 * bundle. It also adds the question detail, the assigned users, the fragment's question data and
 * id, and an "mFrom" of "myZZ", then starts LiveActivity with that bundle. Loading shows the
 * progress, and Failure hides it with a toast.
 */
package com.telvilio.android.ui.my_zz.fragments.myzz

import android.content.Intent
import android.util.Log
import com.telvilio.android.comm_utils.CommonUtils
import com.telvilio.android.comm_utils.ZZProgressBar
import com.telvilio.android.network.ApiState
import com.telvilio.android.ui.liveChat.LiveActivity
import com.telvilio.android.ui.question.model.LiveVideo.LiveVideoResponse
import java.io.Serializable
import kotlinx.coroutines.flow.FlowCollector

class PendingLiveVideoTokenCollector(
    private val fragment: MyZZPendingDetailsFragment
) : FlowCollector<ApiState<LiveVideoResponse>> {

    override suspend fun emit(liveVideoToken: ApiState<LiveVideoResponse>) {
        when (liveVideoToken) {
            is ApiState.Success<LiveVideoResponse> -> {
                try {
                    // Keys are written into the fragment's own bundle, so any keys already in it
                    // also reach LiveActivity.
                    fragment.bundle.putString("RTC_Token", liveVideoToken.data?.data?.RTC_Token)
                    fragment.bundle.putString("RTM_TOKEN", liveVideoToken.data?.data?.RTM_Token)
                    // uid is put only when present; otherwise LiveActivity finds no uid key.
                    liveVideoToken.data?.data?.uid?.let { fragment.bundle.putInt("uid", it) }
                    // A null value cast to Serializable throws. Any throw in this block skips the
                    // launch; the catch logs the message and hides the progress.
                    fragment.bundle.putSerializable("dataList", fragment.data as Serializable)
                    fragment.bundle.putSerializable(
                        "questionDetail",
                        (liveVideoToken.data?.data?.questions_detail) as Serializable
                    )
                    // Same key as Constants.ASSIGNED_TO, which LiveActivity reads.
                    fragment.bundle.putSerializable(
                        "assigned_users",
                        (liveVideoToken.data?.data?.assigned_users) as Serializable
                    )
                    fragment.bundle.putString(
                        "zudge_channel_name",
                        liveVideoToken.data?.data?.zudge_channel_name
                    )
                    fragment.bundle.putString("appID", liveVideoToken.data?.data?.appID)
                    fragment.bundle.putString("mFrom", "myZZ")
                    // Same key as Constants.QUES_ID, which LiveActivity reads.
                    fragment.bundle.putString("queID", fragment.id)
                    // A null role throws here, and the catch handles it like any other throw: no
                    // launch and only a log line.
                    fragment.bundle.putInt("role", liveVideoToken.data?.data?.role!!)

                    // Only the keys are logged; the bundle carries session tokens
                    Log.e("bunddle data is ", "${fragment.bundle.keySet()}")
                    val intent = Intent(fragment.context!!, LiveActivity::class.java)
                    intent.putExtras(fragment.bundle)
                    fragment.startActivity(intent)
                    // Progress is hidden after the launch is requested.
                    ZZProgressBar.hideProgress()
                } catch (e: Exception) {
                    // Errors here are only logged, with no toast, unlike the Failure branch.
                    Log.d("kb", "" + e.message)
                    ZZProgressBar.hideProgress()
                }
            }
            is ApiState.Failure -> {
                ZZProgressBar.hideProgress()
                CommonUtils.showToast(fragment.requireActivity(), liveVideoToken.msg)
            }
            is ApiState.Loading -> {
                ZZProgressBar.showProgress(fragment.requireContext())
            }
        }
    }
}
