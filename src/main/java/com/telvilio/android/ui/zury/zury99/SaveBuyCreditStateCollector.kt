/*
 * Handles the states of saving a credit purchase. Loading shows the progress bar, and Failure
 * hides it and toasts the message. On Success with error 0 it dismisses the purchase dialog,
 * resets the stored buyCredit value to "0", restores swap_users_ids from swap_fixed_ids and
 * reloads through getAllZury. Exceptions in the success branch are shown as toasts that include
 * the fragment's buyid.
 */
package com.telvilio.android.ui.zury.zury99

import android.app.Dialog
import com.telvilio.android.comm_utils.CommonUtils
import com.telvilio.android.comm_utils.ZZProgressBar
import com.telvilio.android.network.ApiState
import com.telvilio.android.ui.profile.model.BuyModel.BuyResponse
import kotlinx.coroutines.flow.FlowCollector

internal class SaveBuyCreditStateCollector(
    private val mDialog:Dialog,
    private val fragment: Zury24HoursFragment99
) :
    FlowCollector<ApiState<BuyResponse>>{
    override suspend fun emit(state: ApiState<BuyResponse>) {
        when (state) {
            is ApiState.Success -> {
                ZZProgressBar.hideProgress()
                try {
                    if (state.data!!.error == 0) {
                        try {
                            // A failed dismiss is only toasted, so the remaining success steps
                            // still run.
                            mDialog.dismiss()
                        } catch (e: Exception) {
                            CommonUtils.showToast(
                                fragment.requireContext(),
                                "derror $e---${fragment.buyid}"
                            )
                        }

                        fragment.mZZPref.buyCredit = "0"
                        try {
                            // Any exception here, such as a null mOptionsListItem, is swallowed so
                            // that getAllZury still runs.
                            fragment.mOptionsListItem!!.swap_users_ids = ""
                            fragment.mOptionsListItem!!.swap_users_ids = fragment.mOptionsListItem!!.swap_fixed_ids

                        } catch (ex: java.lang.Exception) {

                        }
                        fragment.getAllZury()
                    } else {
                        CommonUtils.showToast(fragment.requireContext(), state.data.msg)
                    }
                } catch (e: Exception) {
                    // Also catches the !! on null data above and reports it instead of crashing.
                    CommonUtils.showToast(fragment.requireContext(), "error ${e}---${fragment.buyid}")

                }

            }
            is ApiState.Failure -> {
                ZZProgressBar.hideProgress()
                CommonUtils.showToast(fragment.requireContext(), state.msg)

            }
            is ApiState.Loading -> {
                ZZProgressBar.showProgress(fragment.requireActivity())
            }
        }
    }

}
