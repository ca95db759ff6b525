/*
 * Handles the states of the save-credit-purchase request for Zury24HoursFragment. A Loading state
 * shows a spinner. Success or Failure hides it. When the error code is 0, it closes the purchase
 * dialog, resets the stored buy-credit flag, restores the swap ids and reloads via getAllZury.
 */
package com.telvilio.android.ui.zury

import android.app.Dialog

import com.telvilio.android.comm_utils.CommonUtils
import com.telvilio.android.comm_utils.ZZProgressBar
import com.telvilio.android.network.ApiState
import com.telvilio.android.ui.profile.model.BuyModel.BuyResponse

import kotlinx.coroutines.flow.FlowCollector

internal class SaveBuyCreditStateCollector(
    private val dialog: Dialog,
    private val fragment: Zury24HoursFragment
) : FlowCollector<ApiState<BuyResponse>> {

    override suspend fun emit(it: ApiState<BuyResponse>) {
        if (it is ApiState.Success) {
            ZZProgressBar.hideProgress()
            try {
                if (it.data!!.error == 0) {
                    try {
                        // A failed dismiss only shows a toast with the exception and buyid, and
                        // the remaining steps still run.
                        dialog.dismiss()
                    } catch (e: Exception) {
                        CommonUtils.showToast(
                            fragment.requireContext(),
                            "derror $e---" + fragment.buyid
                        )
                    }

                    // The buy-credit preference is set back to "0" once the save succeeds.
                    fragment.mZZPref.setBuyCredit("0")
                    try {
                        // swap_users_ids is reset from swap_fixed_ids. Any exception here, such as
                        // a null mOptionsListItem, is swallowed silently so the reload still
                        // happens.
                        fragment.mOptionsListItem!!.swap_users_ids = ""
                        fragment.mOptionsListItem!!.swap_users_ids = fragment.mOptionsListItem!!.swap_fixed_ids
                    } catch (e: Exception) {
                    }
                    // getAllZury runs last, after the ids have been restored.
                    fragment.getAllZury()

                } else CommonUtils.showToast(fragment.requireContext(), it.data.msg)
            } catch (e: Exception) {
                // Any other exception in the success branch, including a null payload, becomes a
                // toast that shows the exception and buyid.
                CommonUtils.showToast(
                    fragment.requireContext(),
                    "error $e---" + fragment.buyid
                )
            }
        } else if (it is ApiState.Failure) {
            ZZProgressBar.hideProgress()
            CommonUtils.showToast(fragment.requireContext(), it.msg)
        } else if (it is ApiState.Loading) {
            ZZProgressBar.showProgress(this@SaveBuyCreditStateCollector.fragment.requireActivity())
        }
    }
}
