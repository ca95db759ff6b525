/*
 * Reacts to each state of a buy-credit request: Loading shows the progress bar, Failure hides it
 * and toasts the message, and Success hides it and checks the response's error code. Other states
 * are ignored.
 */
package com.telvilio.android.ui.explore.fragments

import android.app.Dialog
import com.telvilio.android.comm_utils.CommonUtils
import com.telvilio.android.comm_utils.ZZProgressBar
import com.telvilio.android.network.ApiState
import com.telvilio.android.ui.profile.model.BuyModel.BuyResponse
import kotlinx.coroutines.flow.FlowCollector

internal class SaveBuyCreditCollector<T>(
    private val dialog: Dialog,
    private val fragment: AllExploreFragment
) : FlowCollector<ApiState<BuyResponse>> {
    override suspend fun emit(value: ApiState<BuyResponse>) {

        if (value is ApiState.Success) {
            ZZProgressBar.hideProgress()

            try {
                // An error of 0 means the purchase was accepted: the dialog is dismissed and the
                // stored buy credit is reset to "0". Any other code shows the server message. Null
                // data throws here and lands in the outer catch.
                if (value.data!!.error == 0) {
                    // Kept in its own try so that a failing dismiss still lets setBuyCredit run.
                    try {
                        dialog.dismiss()
                    } catch (e: Exception) {
                        CommonUtils.showToast(
                            fragment.requireContext(),
                            "derror $e---${fragment.buyid}"
                        )

                    }
                    fragment.mPref.setBuyCredit("0")

                } else {
                    CommonUtils.showToast(fragment.requireContext(), value.data!!.msg)
                }
            } catch (e: Exception) {
                CommonUtils.showToast(fragment.requireContext(), "error $e---${fragment.buyid}")
            }


        } else if (value is ApiState.Failure) {
            ZZProgressBar.hideProgress()
            CommonUtils.showToast(
                fragment.requireContext(), value.msg
            )
        } else if (value is ApiState.Loading) {
            ZZProgressBar.showProgress(fragment.requireActivity())
        }
    }

}
