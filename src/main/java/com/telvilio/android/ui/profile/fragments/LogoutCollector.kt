/*
 * Follows the logout request for ProfileFragment: loading shows the progress bar and any result
 * hides it. Only error code 0 lets the fragment clear its session. A non-zero code or a failure
 * leaves the session as it is and toasts the message.
 */
package com.telvilio.android.ui.profile.fragments

import com.telvilio.android.comm_utils.CommonUtils
import com.telvilio.android.comm_utils.ZZProgressBar
import com.telvilio.android.network.ApiState
import com.telvilio.android.ui.profile.model.LogoutModule.LogoutResponse
import kotlinx.coroutines.flow.FlowCollector

class LogoutCollector (private val fragment: ProfileFragment): FlowCollector<ApiState<LogoutResponse>> {
    override suspend fun emit(value: ApiState<LogoutResponse>) {
        when (value) {
            is ApiState.Success -> {
                // Hide Progress
                ZZProgressBar.hideProgress()
                if (value.data!!.error == 0) {

                    // Local session state is cleared only after the server confirms the logout.
                    fragment.clearSession()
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
