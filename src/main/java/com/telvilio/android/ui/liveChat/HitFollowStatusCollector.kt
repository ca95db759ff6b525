/*
 * Toggles LiveActivity's follow controls once a follow-status request succeeds, and toasts the
 * message on failure.
 */
package com.telvilio.android.ui.liveChat

import android.view.View
import com.telvilio.android.comm_utils.CommonUtils
import com.telvilio.android.network.ApiState
import com.telvilio.android.ui.profile.model.FollowStatus.FollowStatusResponse
import kotlinx.coroutines.flow.FlowCollector

// Collects the follow-status response inside collectFollowStatus() and
// toggles the follow button.
class HitFollowStatusCollector(private val obs: LiveActivity) : FlowCollector<ApiState<FollowStatusResponse>> {
    override suspend fun emit(value: ApiState<FollowStatusResponse>) {
        if (value is ApiState.Success) {
            // The label's current text decides the branch, and the response body is not read.
            // "Follow" hides both tv_follow and cl_follow. Any other text resets the label to
            // "Follow" and shows tv_follow, while cl_follow keeps its visibility.
            if (obs.tv_follow.text == "Follow") {
                obs.tv_follow.visibility = View.GONE
                obs.cl_follow.visibility = View.GONE
            }else{
                obs.tv_follow.text = "Follow"
                obs.tv_follow.visibility = View.VISIBLE
            }
        } else if (value is ApiState.Failure) {
            CommonUtils.showToast(obs, value.msg)
        } else if (value is ApiState.Loading) {
        }
    }
}
