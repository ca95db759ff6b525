/*
 * Handles the states of a save-purchase request for Zury24HoursFragmentEnter. Loading shows the
 * progress bar, and Success and Failure hide it. On a Success with error 0 it dismisses mDialog,
 * resets the stored buy-credit value to "0", copies swap_fixed_ids into swap_users_ids on the
 * fragment's current options item, and reloads with getAllZury. Any other error code, and any
 * Failure, shows the message as a toast.
 */
package com.telvilio.android.ui.zury.zuryEnter

import android.app.Dialog
import com.telvilio.android.comm_utils.CommonUtils
import com.telvilio.android.comm_utils.ZZProgressBar
import com.telvilio.android.network.ApiState
import com.telvilio.android.ui.profile.model.BuyModel.BuyResponse
import kotlinx.coroutines.flow.FlowCollector

internal class SaveBuyCreditCollector(private val mDialog: Dialog, private val enter: Zury24HoursFragmentEnter):
    FlowCollector<ApiState<BuyResponse>> {
    override suspend fun emit(value: ApiState<BuyResponse>) {
        when (value) {
            is ApiState.Success -> {
                ZZProgressBar.hideProgress()
                // Any exception in the success handling, including a null data, ends here and is
                // shown as a toast with buyid appended.
                try {
                    value.data!!.let {
                        if (it.error == 0) {

                            try {
                                mDialog.dismiss()
                            } catch (e: Exception) {
                                CommonUtils.showToast(enter.requireContext(), "derror $e---" + enter.buyid)
                            }

                            enter.mZZPref.setBuyCredit("0")
                            // If mOptionsListItem is null, the exception is swallowed here, so
                            // getAllZury still runs.
                            try {
                                enter.mOptionsListItem!!.swap_users_ids = ""
                                enter.mOptionsListItem!!.swap_users_ids = enter.mOptionsListItem!!.swap_fixed_ids
                            }catch (e: java.lang.Exception){
                            }
                            enter. getAllZury()
                        } else {
                            CommonUtils.showToast(enter.requireContext(), value.data!!.msg)
                        }
                    }
                } catch (e: Exception) {
                    CommonUtils.showToast(enter.requireContext(), "error $e---" + enter.buyid)
                }
            }
            is ApiState.Failure -> {
                ZZProgressBar.hideProgress()
                CommonUtils.showToast(enter.requireContext(), value.msg)
            }
            is ApiState.Loading -> {
                ZZProgressBar.showProgress(enter.requireActivity())
            }
        }
    }
}
