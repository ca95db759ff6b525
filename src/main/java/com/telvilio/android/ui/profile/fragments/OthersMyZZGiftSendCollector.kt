/*
 * Handles the states of the gift send request. Loading shows the progress indicator, and Success
 * and Failure both hide it. After that, a zero error code dismisses the gift dialog, while any
 * other code or a failure toasts the message.
 */
package com.telvilio.android.ui.profile.fragments

import com.telvilio.android.comm_utils.Bottomsheet_dialogue
import com.telvilio.android.comm_utils.CommonUtils
import com.telvilio.android.comm_utils.ZZProgressBar
import com.telvilio.android.network.ApiState
import com.telvilio.android.ui.shop.model.GiftSend.GiftSendResponse
import kotlinx.coroutines.flow.FlowCollector

class OthersMyZZGiftSendCollector(private val fragment: OthersMyZZFragment) : FlowCollector<ApiState<GiftSendResponse?>> {
    override suspend fun emit(value: ApiState<GiftSendResponse?>) {
        when (value) {
            is ApiState.Success -> {
                // Hidden before branching so that either server outcome clears it.
                ZZProgressBar.hideProgress()
                // Error 0 closes the dialog, while error 1, for example, keeps it open and toasts
                // msg.
                if (value.data?.error == 0) {
                    with(Bottomsheet_dialogue) { fragment.requireContext().giftDialouge() }.dismiss()
                } else {
                    CommonUtils.showToast(fragment.requireContext(), value.data!!.msg)
                }
            }
            is ApiState.Failure -> {
                ZZProgressBar.hideProgress()
                CommonUtils.showToast(fragment.requireContext(), value.msg)
            }
            is ApiState.Loading -> {
                ZZProgressBar.showProgress(fragment.requireActivity())
            }
            else -> {
            }
        }
    }
}
