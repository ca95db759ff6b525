/*
 * Handles the states of the gift-redeem request for ProfileFragment. Progress is shown while
 * loading and hidden on any result, and the server message is toasted whether or not the redeem
 * succeeds. Only error code 0 closes the redeem dialog and starts a new profile request.
 */
package com.telvilio.android.ui.profile.fragments

import com.telvilio.android.comm_utils.CommonUtils
import com.telvilio.android.comm_utils.ZZProgressBar
import com.telvilio.android.network.ApiState
import com.telvilio.android.ui.shop.model.GiftSend.GiftSendResponse
import kotlinx.coroutines.flow.FlowCollector

class GiftRedeemCollector (private val fragment: ProfileFragment): FlowCollector<ApiState<GiftSendResponse?>> {
    override suspend fun emit(value: ApiState<GiftSendResponse?>) {
        when (value) {
            is ApiState.Success -> {
                // Hide Progress
                ZZProgressBar.hideProgress()
                if (value.data!!.error == 0) {
                    CommonUtils.showToast(fragment.requireContext(), value.data!!.msg)
                    fragment.redemdialog.dismiss()
                    // Runs only after the redeem dialog is closed, and starts a fresh profile
                    // request from the fragment.
                    fragment.getUserProfile()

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
