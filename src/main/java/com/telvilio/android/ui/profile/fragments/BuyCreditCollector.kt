/*
 * Turns each state of a buy-credit request flow into UI changes. Loading shows a progress
 * indicator. Success or failure hides it, then either closes the purchase dialog and resets the
 * stored buy-credit preference, or shows a message toast. The fragment passed in supplies the
 * activity, context and preferences, and the buy id used in error toasts.
 */
package com.telvilio.android.ui.profile.fragments

import android.app.Dialog
import com.telvilio.android.comm_utils.CommonUtils
import com.telvilio.android.comm_utils.ZZProgressBar
import com.telvilio.android.network.ApiState
import com.telvilio.android.ui.profile.model.BuyModel.BuyResponse
import kotlinx.coroutines.flow.FlowCollector

internal class BuyCreditCollector(
    private val mDialog: Dialog,
    private val outer: OtherMyQFragment
) : FlowCollector<ApiState<BuyResponse>> {
    override suspend fun emit(value: ApiState<BuyResponse>) {
        when (value) {
            is ApiState.Loading -> {
                ZZProgressBar.showProgress(outer.requireActivity())
            }
            is ApiState.Success -> {
                ZZProgressBar.hideProgress()
                try {
                    // An error value of 0 means success; any other value toasts the response's
                    // msg. A null data throws here, and the outer catch reports it.
                    if (value.data!!.error == 0) {
                        try {
                            mDialog.dismiss()
                        } catch (e: Exception) {
                            CommonUtils.showToast(
                                outer.requireContext(),
                                "derror $e---${outer.buyid}"
                            )
                        }
                        // This runs even if dismiss threw, because the inner catch only shows a
                        // toast.
                        outer.mPref.setBuyCredit("0")
                    } else {
                        CommonUtils.showToast(outer.requireContext(), value.data.msg)
                    }
                } catch (e: Exception) {
                    CommonUtils.showToast(
                        outer.requireContext(),
                        "error $e---${outer.buyid}"
                    )
                }
            }
            is ApiState.Failure -> {
                ZZProgressBar.hideProgress()
                CommonUtils.showToast(outer.requireContext(), value.msg)
            }
        }
    }
}
