/*
 * Handles a gift-send request for AllExploreFragment by showing a progress indicator while it
 * loads, hiding it on any result and toasting failure messages. A successful response either
 * dismisses a gift dialog, opens the insufficient-credits popup, or prompts the user to pick a
 * gift.
 */
package com.telvilio.android.ui.explore.fragments

import android.util.Log
import com.telvilio.android.comm_utils.Bottomsheet_dialogue
import com.telvilio.android.comm_utils.CommonUtils
import com.telvilio.android.comm_utils.ZZProgressBar
import com.telvilio.android.network.ApiState
import com.telvilio.android.ui.shop.model.GiftSend.GiftSendResponse
import kotlinx.coroutines.flow.FlowCollector

class GiftSendCollector(
    private val fragment: AllExploreFragment
) : FlowCollector<ApiState<GiftSendResponse?>> {

    override suspend fun emit(value: ApiState<GiftSendResponse?>) {
        when (value) {
            is ApiState.Failure -> {
                ZZProgressBar.hideProgress()
                Log.d("asaasaassas", "-------------")
                CommonUtils.showToast(fragment.requireContext(), value.msg)
            }
            is ApiState.Loading -> {
                ZZProgressBar.showProgress(fragment.requireActivity())
            }
            is ApiState.Success -> {
                ZZProgressBar.hideProgress()
                if (value.data!!.error == 0) {
                    with(Bottomsheet_dialogue) { fragment.requireContext().giftDialouge() }.dismiss()
                } else if (value.data.msg == "Insufficient Credits") {
                    fragment.InsuffCreditsPopUp(value.data.msg)
                } else {
                    CommonUtils.showToast(fragment.requireContext(), "Please Choose 1 Gift Item")
                }
            }
            else -> Unit
        }
    }
}
