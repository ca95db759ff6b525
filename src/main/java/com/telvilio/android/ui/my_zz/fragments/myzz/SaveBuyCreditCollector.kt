/*
 * Handles a credit purchase request for the history details fragment: a progress bar shows while
 * loading, and an accepted purchase closes the dialog and resets the stored buy credit to "0".
 */
package com.telvilio.android.ui.my_zz.fragments.myzz

import android.app.Dialog
import com.telvilio.android.comm_utils.CommonUtils
import com.telvilio.android.comm_utils.ZZProgressBar
import com.telvilio.android.network.ApiState
import com.telvilio.android.ui.profile.model.BuyModel.BuyResponse
import kotlinx.coroutines.flow.FlowCollector

class SaveBuyCreditCollector(val dialog: Dialog, val fragment: MyZZHistoryDetailsFragment) : FlowCollector<ApiState<BuyResponse>> {
    override suspend fun emit(value: ApiState<BuyResponse>) {


        when (value) {
            is ApiState.Success -> {
                ZZProgressBar.hideProgress()
                // Any exception in the success path, including a missing body, is caught and shown
                // as a toast with the fragment's buyid.
                try {
                    val data = value.data!!
                    if (data.error == 0) {
                        try {
                            dialog.dismiss()
                        } catch (e: Exception) {
                            CommonUtils.showToast(fragment.requireContext(), "derror $e---${fragment.buyid}")
                        }
                        // Runs even if dismissing failed, since that error is caught just above.
                        fragment.mPref.setBuyCredit("0")
                    } else {
                        CommonUtils.showToast(fragment.requireContext(), data.msg)

                    }
                } catch (e: Exception) {
                    CommonUtils.showToast(fragment.requireContext(), "error $e---${fragment.buyid}")

                }


            }
            is ApiState.Failure -> {
                ZZProgressBar.hideProgress()
                CommonUtils.showToast(fragment.requireContext(), value.msg)

            }
            is ApiState.Loading -> ZZProgressBar.showProgress(fragment.requireActivity())
            else -> {}

        }
    }

}
