/*
 * Handles the states of a credit purchase request for Zudge24HoursFragment through the shared
 * ZZProgressBar, which Loading shows and Success and Failure hide. A purchase with error 0 closes
 * the purchase dialog, sets the buy credit preference to "0" and reloads the list through
 * getAllZudge. Other outcomes end in a toast.
 */
package com.telvilio.android.ui.zudge

import android.app.Dialog
import com.telvilio.android.comm_utils.CommonUtils
import com.telvilio.android.comm_utils.ZZProgressBar
import com.telvilio.android.network.ApiState
import com.telvilio.android.ui.profile.model.BuyModel.BuyResponse
import kotlinx.coroutines.flow.FlowCollector

private class SaveBuyCreditCollector(
    private val dialog: Dialog,
    private val fragment: Zudge24HoursFragment
) : FlowCollector<ApiState<BuyResponse>> {
    override suspend fun emit(value: ApiState<BuyResponse>) {
        when (value) {
            is ApiState.Success -> {
                ZZProgressBar.hideProgress()
                try {
                    if (value.data!!.error == 0) {
                        // The dismiss call is wrapped on its own, so if it fails the error is
                        // toasted with buyid and the preference reset and reload still run.
                        try{
                            dialog.dismiss()
                        }catch (derror:java.lang.Exception){
                            CommonUtils.showToast(
                                fragment.requireContext(),
                                "derror "+derror+"---"+fragment.buyid
                            )

                        }
                        fragment.mZZPref.setBuyCredit("0")
                        fragment. getAllZudge()

                    } else   CommonUtils.showToast(fragment.requireContext(), value.data.msg)
                } catch (e: Exception) {
                    // Any other exception, including a missing data payload hitting the non-null
                    // assertion, is caught here and toasted with buyid instead of leaving emit.
                    CommonUtils.showToast(
                        fragment.requireContext(),
                        "error "+e+"---"+fragment.buyid
                    )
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
