/*
 * Handles each state of a gift-send request for MyZZHistoryDetailsFragment: loading shows the
 * progress bar, and success or failure hides it. A success with error 0 dismisses the dialog that
 * giftDialouge returns for the fragment's context. The exact message "Insufficient Credits" opens
 * the fragment's insufficient-credits popup, and any other error shows a fixed toast.
 */
package com.telvilio.android.ui.my_zz.fragments.myzz

import com.telvilio.android.comm_utils.Bottomsheet_dialogue
import com.telvilio.android.comm_utils.CommonUtils
import com.telvilio.android.comm_utils.ZZProgressBar
import com.telvilio.android.network.ApiState
import com.telvilio.android.ui.shop.model.GiftSend.GiftSendResponse
import kotlinx.coroutines.flow.FlowCollector

internal class GiftSendCollector(private val fragment: MyZZHistoryDetailsFragment):FlowCollector<ApiState<GiftSendResponse?>> {
    override suspend fun emit(value: ApiState<GiftSendResponse?>) {
        when (value) {
            is ApiState.Success -> {
                ZZProgressBar.hideProgress()
                // The declared type allows null data, so a success that carries no body throws
                // here.
                val response = value.data!!
                if (response.error == 0) {
                    with(Bottomsheet_dialogue) { fragment.requireContext().giftDialouge() }.dismiss()
                } else if(value.data.msg == "Insufficient Credits") {
                    fragment.InsuffCreditsPopUp(value.data.msg)
                }else{
                    CommonUtils.showToast(
                        fragment.requireContext(), "Please Choose 1 Gift Item")
                }

            }
            is ApiState.Failure -> {
                ZZProgressBar.hideProgress()
                CommonUtils.showToast(fragment.requireContext(), value.msg)

            }
            is ApiState.Loading -> {
                ZZProgressBar.showProgress(fragment.requireActivity())
            }
        }
    }
}
