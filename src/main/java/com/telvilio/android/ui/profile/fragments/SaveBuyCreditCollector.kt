/*
 * Handles the result of saving a credit purchase: loading shows the progress bar and any result
 * hides it. On error code 0 the purchase dialog is closed and the profile reloaded, and otherwise
 * the server or failure message is toasted. Exceptions raised while handling success are caught
 * and shown in a toast together with fragment.buyid, so they do not escape emit.
 */
package com.telvilio.android.ui.profile.fragments

import android.app.Dialog
import com.telvilio.android.comm_utils.CommonUtils
import com.telvilio.android.comm_utils.ZZProgressBar
import com.telvilio.android.network.ApiState
import com.telvilio.android.ui.profile.model.BuyModel.BuyResponse
import kotlinx.coroutines.flow.FlowCollector

class SaveBuyCreditCollector (
    private val dialog: Dialog,
    private val fragment: ProfileFragment
): FlowCollector<ApiState<BuyResponse>> {
    override suspend fun emit(value: ApiState<BuyResponse>) {
        when (value) {
            is ApiState.Success -> {
                ZZProgressBar.hideProgress()
                try {
                    if (value.data!!.error == 0) {
                        // The inner try lets a failing dismiss be reported while getUserProfile
                        // still runs afterwards.
                        try
                        {
                            dialog.dismiss()
                        }catch (e: Exception)
                        {
                            CommonUtils.showToast(fragment.requireContext(), "derror "+ e + "---"+fragment.buyid)
                        }
                        fragment.getUserProfile()
                    } else {
                        CommonUtils.showToast(fragment.requireContext(), value.data!!.msg)
                    }
                }
                catch (e: Exception)
                {
                    CommonUtils.showToast(fragment.requireContext(), "error "+ e + "---"+fragment.buyid)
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
