/*
 * Handles the gift-send request: the progress bar is shown on Loading and hidden on Success or
 * Failure. A send with error 0 dismisses the gift dialog, and an "Insufficient Credits" message
 * opens the fragment's top-up popup. Any other error shows a fixed prompt to pick one gift.
 */
package com.telvilio.android.ui.profile.fragments

import android.annotation.SuppressLint
import android.util.Log
import com.telvilio.android.comm_utils.Bottomsheet_dialogue
import com.telvilio.android.comm_utils.CommonUtils
import com.telvilio.android.comm_utils.ZZProgressBar
import com.telvilio.android.network.ApiState
import com.telvilio.android.ui.shop.model.GiftSend.GiftSendResponse
import kotlinx.coroutines.flow.FlowCollector

class GiftSendCollector(private val fragment: OtherMyQFragment) :
    FlowCollector<ApiState<GiftSendResponse?>> {
    @SuppressLint("CheckResult")
    override suspend fun emit(value: ApiState<GiftSendResponse?>) {
      if (value is ApiState.Success){
        ZZProgressBar.hideProgress()
          if (value.data!!.error==0){
              with(Bottomsheet_dialogue) { fragment.requireContext().giftDialouge() }.dismiss()
          }
          else if(value.data.msg=="Insufficient Credits"){
              fragment. InsuffCreditsPopUp(value.data.msg)
          }
          else{
              CommonUtils.showToast(fragment.requireContext(),"Please Choose 1 Gift Item")
          }
      }
        else if (value is ApiState.Failure){
          ZZProgressBar.hideProgress()
          Log.d("asaasaassas","-------------")
          CommonUtils.showToast(fragment.requireContext(),value.msg)
      }
        else if (value is ApiState.Loading){
          ZZProgressBar.showProgress(fragment.requireActivity())
      }
    }
}
