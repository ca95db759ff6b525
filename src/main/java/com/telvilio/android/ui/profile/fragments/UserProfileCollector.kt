/*
 * Applies a fetched profile to the fragment. When the response's error is 0, it passes the data to
 * setData and copies empId into userName along with the reported and blocked flags. Any other
 * error code shows the server message. Failure and Loading are ignored, so the fragment keeps its
 * previous values.
 */
package com.telvilio.android.ui.profile.fragments

import com.telvilio.android.comm_utils.CommonUtils
import com.telvilio.android.network.ApiState
import com.telvilio.android.ui.profile.model.UserProfile.UserProfileResponse

import kotlinx.coroutines.flow.FlowCollector

class UserProfileCollector(private val profile: OtherProfile): FlowCollector<ApiState<UserProfileResponse>> {
    override suspend fun emit(value: ApiState<UserProfileResponse>) {
        when (value) {
            is ApiState.Success -> {
                if (value.data!!.error == 0) {
                    profile.setData(value.data.data)
                    profile.userName = value.data.data.empId

                    profile.user_reported = value.data.data.user_reported
                    profile.user_blocked = value.data.data.user_blocked
                } else {
                    CommonUtils.showToast(profile.requireContext(), value.data.msg)
                }
            }
            is ApiState.Failure -> {

            }
            is ApiState.Loading -> {

            }
        }
    }
}
