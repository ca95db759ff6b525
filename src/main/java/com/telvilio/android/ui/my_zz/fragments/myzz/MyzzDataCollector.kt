/*
 * Feeds the user-profile request into the fragment. A Success with error code 0 passes the
 * response data to setData, and a Failure toasts the message. Loading does nothing, so no progress
 * bar is shown or hidden for this request, and a nonzero error code is dropped without feedback.
 */
package com.telvilio.android.ui.my_zz.fragments.myzz

import com.telvilio.android.comm_utils.CommonUtils
import com.telvilio.android.network.ApiState
import com.telvilio.android.ui.profile.model.UserProfile.UserProfileResponse
import kotlinx.coroutines.flow.FlowCollector

class MyzzDataCollector(
    private val fragment: MyZZFragment,
) : FlowCollector<ApiState<UserProfileResponse>> {
    override suspend fun emit(apiState: ApiState<UserProfileResponse>) {
        when (apiState) {
            is ApiState.Success -> {
                val apiResponse = apiState.data
                if (apiResponse!!.error == 0) {
                    fragment.setData(apiResponse.data)
                }
            }
            is ApiState.Failure -> {
                CommonUtils.showToast(fragment.requireContext(), apiState.msg)
            }
            is ApiState.Loading -> {

            }
            else -> {}
        }

    }

}
