/*
 * Turns each state of a buy-credit request into UI changes. Loading shows the shared progress
 * indicator on the fragment's activity, and Success or Failure hides it first. Error 0 dismisses
 * the dialog and sets the stored buy-credit value to "0". Any other code, or a Failure, shows its
 * message as a toast.
 */
package com.telvilio.android.ui.my_zz.fragments.myzz

import android.app.Dialog

import com.telvilio.android.comm_utils.CommonUtils
import com.telvilio.android.comm_utils.ZZProgressBar
import com.telvilio.android.network.ApiState
import com.telvilio.android.ui.profile.model.BuyModel.BuyResponse

import kotlinx.coroutines.flow.FlowCollector

class BuyCreditCollector (
    private val mDialog: Dialog,
    private val fragment: MyZZFragment,

) : FlowCollector<ApiState<BuyResponse>> {
    override suspend fun emit(value: ApiState<BuyResponse>) {
        when(value){
            is ApiState.Success -> {
                ZZProgressBar.hideProgress()
                // Any exception in success handling, including a null data, becomes a toast
                // showing the fragment's buyid instead of leaving emit.
                try {
                    if (value.data!!.error == 0){
                        try {
                            mDialog.dismiss()
                        }catch (e:Exception) {
                            CommonUtils.showToast(fragment.requireContext(),"derror $e---${fragment.buyid}")
                        }

                        // Runs even when dismissing the dialog failed, since that failure is
                        // caught separately.
                        fragment.mPref.setBuyCredit("0")
                    }else{
                        CommonUtils.showToast(fragment.requireContext(),value.data.msg)

                    }
                }catch (e:Exception) {
                    CommonUtils.showToast(fragment.requireContext(),"error $e---${fragment.buyid}")
                }

            }
            is ApiState.Failure -> {
                ZZProgressBar.hideProgress()
                CommonUtils.showToast(fragment.requireContext(), value.msg)
            }
            is ApiState.Loading -> ZZProgressBar.showProgress(fragment.requireActivity())
        }
    }
}
