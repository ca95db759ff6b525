/*
 * Follows a gift-send request through its states. Loading shows a progress indicator, and both
 * Success and Failure hide it again. An error code of 0 dismisses the gift bottom sheet. A nonzero
 * code shows the response's message as a toast, and a Failure shows its own message the same way.
 */
package com.telvilio.android.ui.my_zz.fragments.myzz

import com.telvilio.android.comm_utils.Bottomsheet_dialogue
import com.telvilio.android.comm_utils.CommonUtils
import com.telvilio.android.comm_utils.ZZProgressBar
import com.telvilio.android.network.ApiState
import com.telvilio.android.ui.shop.model.GiftSend.GiftSendResponse
import kotlinx.coroutines.flow.FlowCollector

class GiftSendButtonApiCollector(
    private val host: MyZZHistoryFragment
) : FlowCollector<ApiState<GiftSendResponse>> {
    override suspend fun emit(value: ApiState<GiftSendResponse>) {
        when (value) {
            is ApiState.Success -> {
                ZZProgressBar.hideProgress()
                when (value.data!!.error) {
                    0 -> {
                        // The dialog instance comes from Bottomsheet_dialogue through the host's
                        // context.
                        with(Bottomsheet_dialogue) { host.requireContext().giftDialouge() }.dismiss()
                    }
                    else -> {
                        // This uses the message from the response body, not from the ApiState.
                        CommonUtils.showToast(
                            host.requireContext(),
                            value.data.msg
                        )
                    }
                }
            }
            is ApiState.Failure -> {
                ZZProgressBar.hideProgress()
                CommonUtils.showToast(
                    host.requireContext(),
                    value.msg
                )
            }
            is ApiState.Loading -> {
                ZZProgressBar.showProgress(host.requireActivity())
            }
            else -> {}
        }
    }
}
