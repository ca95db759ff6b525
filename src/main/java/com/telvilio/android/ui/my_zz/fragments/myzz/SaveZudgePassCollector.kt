/*
 * Turns each state of a request that yields a BuyResponse into UI changes. The shared progress
 * indicator shows on Loading and hides on Success or Failure. On Success the dialog is dismissed
 * either way. Error 0 then makes the fragment reload through myzzdata, while any other code opens
 * InsuffCreditsPopUp with the server message. Failure shows a toast.
 */
package com.telvilio.android.ui.my_zz.fragments.myzz

import android.app.Dialog

import com.telvilio.android.comm_utils.CommonUtils
import com.telvilio.android.comm_utils.ZZProgressBar
import com.telvilio.android.network.ApiState
import com.telvilio.android.ui.profile.model.BuyModel.BuyResponse

import kotlinx.coroutines.flow.FlowCollector

class SaveZudgePassCollector (
    private val mDialog: Dialog,
    private val fragment: MyZZFragment
    ) : FlowCollector<ApiState<BuyResponse>> {
        override suspend fun emit(value: ApiState<BuyResponse>) {
            when(value){
                is ApiState.Success -> {
                    ZZProgressBar.hideProgress()
                    // No try wraps this, so a null data throws out of emit after progress is
                    // already hidden.
                    if (value.data!!.error == 0) {
                        mDialog.dismiss()
                        fragment.myzzdata()
                    }else{
                        mDialog.dismiss()
                        fragment.InsuffCreditsPopUp(value.data.msg)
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
