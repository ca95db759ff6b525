/*
 * Turns each state of the live video token request into UI work. Loading shows the progress bar,
 * and Failure hides it and toasts the message. Success copies the token response, the passed
 * question data and the fragment's question id into the fragment's bundle, then starts
 * LiveActivity with that bundle as extras. The bundle belongs to the fragment, so each Success
 * overwrites the keys written by an earlier one.
 */
package com.telvilio.android.ui.my_zz.fragments.myzz

import android.content.Intent
import android.util.Log

import com.telvilio.android.comm_utils.CommonUtils
import com.telvilio.android.comm_utils.ZZProgressBar
import com.telvilio.android.network.ApiState
import com.telvilio.android.ui.liveChat.LiveActivity
import com.telvilio.android.ui.my_zz.model.myzzModel.zzQuestionDetail.Data
import com.telvilio.android.ui.question.model.LiveVideo.LiveVideoResponse

import java.io.Serializable

import kotlinx.coroutines.flow.FlowCollector

// Fills the fragment's bundle with the live session details and opens LiveActivity.
class LiveVideoTokenCollector(private val fragment: MyZZHistoryDetailsFragment, private val data: Data) :
    FlowCollector<ApiState<LiveVideoResponse>> {
    override suspend fun emit(it: ApiState<LiveVideoResponse>) {
        when (it) {
            is ApiState.Success -> {
                try {
                    // The safe-call chains here store null under the key rather than throwing when
                    // the response body or its data is missing.
                    fragment.bundle.putString("RTC_Token", it.data?.data?.RTC_Token)
                    fragment.bundle.putString("RTM_TOKEN", it.data?.data?.RTM_Token)
                    it.data?.data?.let { it1 -> fragment.bundle.putInt("uid", it1.uid) }
                    // Unlike the token keys above, a null questions_detail does not become a null
                    // entry: the cast throws, so nothing after it is written and no activity is
                    // launched.
                    fragment.bundle.putSerializable("questionDetail", it.data?.data?.questions_detail as Serializable)
                    fragment.bundle.putSerializable("dataList", data as Serializable)
                    // From here on, the non-null assertions send a missing response body straight
                    // to the catch block.
                    fragment.bundle.putSerializable("assigned_users", it.data!!.data!!.assigned_users as Serializable)
                    fragment.bundle.putString("zudge_channel_name", it.data!!.data!!.zudge_channel_name)
                    fragment.bundle.putString("appID", it.data!!.data!!.appID)
                    fragment.bundle.putString("queID", fragment.mQueId.toString())
                    // Only the exact string "yes" selects audience mode; any other value, null
                    // included, falls through to schedule.
                    if(fragment.isLiveAudience=="yes"){
                        fragment.bundle.putString("mFrom", "audience")
                    }
                    else {
                        fragment.bundle.putString("mFrom", "schedule")
                    }
                    // role is asserted non-null, so a missing role also aborts the launch through
                    // the catch block.
                    fragment.bundle.putInt("role", it.data!!.data!!.role!!)
                    // context!! throws when the fragment is detached, and that exception is caught
                    // below as well.
                    Intent(fragment.context!!, LiveActivity::class.java).also { intent ->
                        intent.putExtras(fragment.bundle)
                        fragment.startActivity(intent)
                    }
                    // The progress bar is hidden after the activity has been launched.
                    ZZProgressBar.hideProgress()

                } catch (x: Exception) {
                    // Exceptions from the block above, including failed casts of null values, are
                    // logged under tag "kb", then the progress bar is hidden and the message shown.
                    Log.d("kb", x.message.toString() + "")
                    ZZProgressBar.hideProgress()
                    // activity?.let skips the toast when the fragment is no longer attached,
                    // unlike the Failure branch below.
                    fragment.activity?.let { act -> CommonUtils.showToast(act, x.message.toString()) }
                }
            }
            is ApiState.Failure -> {
                ZZProgressBar.hideProgress()
                // requireActivity throws if the fragment is detached, and nothing here catches it,
                // so the exception propagates out of collect.
                CommonUtils.showToast(fragment.requireActivity(), it.msg)
            }
            is ApiState.Loading -> {
                // requireContext likewise throws when the fragment is detached.
                ZZProgressBar.showProgress(fragment.requireContext())
            }
        }
    }
}
