/*
 * Reacts to a join-stream API result, where step tells which call produced it. On success with
 * error 0 it counts extensions for step 2, copies scheduleTime onto the activity and restarts the
 * countdown from call_end_time. Error responses and failures show a toast, and only failures also
 * hide the progress bar.
 */
package com.telvilio.android.ui.liveChat

import android.util.Log
import android.view.View
import com.telvilio.android.comm_utils.CommonUtils
import com.telvilio.android.comm_utils.ZZProgressBar
import com.telvilio.android.network.ApiState
import kotlinx.coroutines.flow.FlowCollector

internal class JoinStreamCollector(
    private val step: Int,
    private val activity: LiveActivity,
) : FlowCollector<ApiState<ModelLive?>> {
    override suspend fun emit(value: ApiState<ModelLive?>) {
        if (value is ApiState.Success) {
            Log.e("Success", "great")
            if (value.data!!.error == 0) {
                if (step == 2) {
                    // extendCount grows by one for each successful step-2 result. On the second
                    // one, when mFrom is "schedule", tv_extend is hidden.
                    activity.extendCount += 1
                    if (activity.extendCount == 2 && activity.mFrom == "schedule") {
                        activity.tv_extend.visibility = View.INVISIBLE
                    }
                }
                activity.scheduleTime = value.data!!.data!!.questionsDetail!!.scheduleTime
                // The countdown is skipped for step 3 and for an "audience" activity. In every
                // other case it restarts from the new call_end_time.
                if (step != 3) {
                    if (activity.mFrom != "audience") {
                        activity.countdowntimer(value.data!!.data!!.questionsDetail!!.call_end_time)
                    }
                }
            } else {
                Log.e("Success", value.data!!.msg!!)
                CommonUtils.showToast(activity, value.data!!.msg!!)
            }
        } else if (value is ApiState.Failure) {
            ZZProgressBar.hideProgress()
            CommonUtils.showToast(activity, value.msg)
            Log.e("failure", value.msg)
        }
    }
}
