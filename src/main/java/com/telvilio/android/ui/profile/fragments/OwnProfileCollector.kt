/*
 * Feeds the current user's profile response into ProfileFragment. Loading shows the progress bar
 * and any result hides it. Error code 0 passes the payload to setData, and a non-zero code or a
 * failure toasts the message instead.
 */
package com.telvilio.android.ui.profile.fragments

import com.telvilio.android.comm_utils.CommonUtils
import com.telvilio.android.comm_utils.ZZProgressBar
import com.telvilio.android.network.ApiState
import com.telvilio.android.ui.profile.model.UserProfile.UserProfileResponse
import kotlinx.coroutines.flow.FlowCollector

class OwnProfileCollector (private val fragment: ProfileFragment): FlowCollector<ApiState<UserProfileResponse>> {
    override suspend fun emit(value: ApiState<UserProfileResponse>) {
        when (value) {
            is ApiState.Success -> {
                // Hide Progress
                ZZProgressBar.hideProgress()
                if (value.data!!.error == 0) {
                    // Only the inner data object is handed over, while the error code and msg are
                    // handled here.
                    fragment.setData(value.data!!.data)
                } else {
                    CommonUtils.showToast(fragment.requireContext(), value.data!!.msg)
                }
            }

            is ApiState.Failure -> {
                ZZProgressBar.hideProgress()
                CommonUtils.showToast(fragment.requireContext(), value.msg)
            }

            ApiState.Loading -> {
                ZZProgressBar.showProgress(fragment.requireActivity())
            }
        }
    }
}
