/*
 * Handles the result of saving a credit purchase. On success with error 0 it dismisses the
 * purchase dialog and resets the stored buy-credit value to "0". It then restores swap_users_ids
 * from swap_fixed_ids and reloads through getAllZury. Any other success only toasts the message.
 * Loading and Failure show or hide the shared progress indicator.
 */
package com.telvilio.android.ui.zury.zury19

import android.app.Dialog
import com.telvilio.android.comm_utils.CommonUtils
import com.telvilio.android.comm_utils.ZZProgressBar
import com.telvilio.android.network.ApiState
import com.telvilio.android.ui.profile.model.BuyModel.BuyResponse
import kotlinx.coroutines.flow.FlowCollector

internal class SaveBuyCreditCollector(
    private val mDialog: Dialog,
    private val fragment: Zury24HoursFragment19
) : FlowCollector<ApiState<BuyResponse>> {

    override suspend fun emit(uistate: ApiState<BuyResponse>) =
        when(uistate){
            is ApiState.Success ->{
                ZZProgressBar.hideProgress()
                try {
                    if (uistate.data!!.error == 0){
                        try {
                            // If dismiss throws, the exception is toasted together with buyid, and
                            // the rest of the success path still runs.
                            mDialog.dismiss()
                        }catch (e:java.lang.Exception){
                            CommonUtils.showToast(
                                fragment.requireContext(),
                                "derror $e---"+fragment.buyid
                            )
                        }
                        fragment.mZZPref.setBuyCredit("0")

                        try {
                            // Any exception here, including one from a null mOptionsListItem, is
                            // swallowed so that getAllZury is still reached.
                            fragment.mOptionsListItem!!.swap_users_ids = ""
                            fragment.mOptionsListItem!!.swap_users_ids = fragment.mOptionsListItem!!.swap_fixed_ids
                        }catch (e:java.lang.Exception){

                        }
                        fragment.getAllZury()
                    }else{
                        CommonUtils.showToast(fragment.requireContext(), uistate.data!!.msg)
                    }
                }catch (e:java.lang.Exception){
                    // Catches failures from the whole success branch, such as a null data payload,
                    // and shows the exception with buyid instead of letting the collector throw.
                    CommonUtils.showToast(fragment.requireContext(), "error $e---"+fragment.buyid)
                }
            }
            is ApiState.Failure ->{
                ZZProgressBar.hideProgress()
                CommonUtils.showToast(fragment.requireContext(), uistate.msg)
            }
            ApiState.Loading ->{
                ZZProgressBar.showProgress(fragment.requireActivity())
            }
            else -> {

            }
        }
}
