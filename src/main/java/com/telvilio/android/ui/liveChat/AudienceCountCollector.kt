/*
 * Receives audience-count API states for LiveActivity and writes them into the activity's views
 * and fields. On success with error code 0 it sets the count label, replaces obs.userList with the
 * returned result and asks likeAdapter to redraw. A nonzero error code toasts the server message.
 * Failure hides the shared progress bar and toasts its message, and Loading does nothing.
 */
package com.telvilio.android.ui.liveChat

import android.util.Log
import com.telvilio.android.comm_utils.CommonUtils
import com.telvilio.android.comm_utils.ZZProgressBar
import com.telvilio.android.network.ApiState
import com.telvilio.android.ui.likeComment.model.LikeResponse.LikeResponseList
import kotlinx.coroutines.flow.FlowCollector

// Collects the audience-count responses for LiveActivity and refreshes the
// count label and the audience list.
class AudienceCountCollector(private val obs: LiveActivity) : FlowCollector<ApiState<LikeResponseList>> {
    override suspend fun emit(value: ApiState<LikeResponseList>) {
        if (value is ApiState.Success) {
            try {
                val re = value
                if (re.data!!.error == 0) {
                    val data = re.data!!.data
                    obs.tv_audience_count.text = data.count.toString()
                    // The cast throws ClassCastException unless result is an ArrayList, and the
                    // catch below only logs it, so the count label is already updated but userList
                    // and the adapter are not.
                    obs.userList = data.result as ArrayList
                    Log.d("userlsid", "---" + data + "----" + data.result + "----" + obs.userList.toString())
                    obs.likeAdapter.notifyDataSetChanged()
                } else {
                    CommonUtils.showToast(obs, value.data!!.msg)
                }
            } catch (e: Exception) {
                Log.d("kb", "" + e.message)
            }
        } else if (value is ApiState.Failure) {
            ZZProgressBar.hideProgress()
            CommonUtils.showToast(obs, value.msg)
        } else if (value is ApiState.Loading) {
        }
    }
}
