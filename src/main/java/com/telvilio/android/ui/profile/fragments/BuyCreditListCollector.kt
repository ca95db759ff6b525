/*
 * Handles each state of the buy-credit list request for OtherMyQFragment: Loading shows the
 * progress bar, Failure hides it and toasts the message, and Success hides it and, when error is
 * 0, fills the fragment's credit state, starts the billing connection and binds the list adapter.
 * The collector writes straight into the fragment's fields, so those must exist before the flow
 * emits.
 */
package com.telvilio.android.ui.profile.fragments

import androidx.recyclerview.widget.RecyclerView
import com.telvilio.android.comm_utils.CommonUtils
import com.telvilio.android.comm_utils.ZZProgressBar
import com.telvilio.android.network.ApiState
import com.telvilio.android.ui.profile.adapter.BuyCredAdapter
import com.telvilio.android.ui.profile.model.BuyCreditModule.BuyCreditResponse
import kotlinx.coroutines.flow.FlowCollector

class BuyCreditListCollector(private val fragment: OtherMyQFragment, private val buycredRv: RecyclerView) :
    FlowCollector<ApiState<BuyCreditResponse>> {
    override suspend fun emit(value: ApiState<BuyCreditResponse>) {
      if (value is ApiState.Success){
          ZZProgressBar.hideProgress()
          // An error of 0 is success; any other value only shows the server's msg.
          if(value.data!!.error==0){
           fragment.mDialog.show()
           fragment.mCredits = value.data.data.credits_list
           // The first credit is preselected and its id becomes buyid, so credits_list must hold
           // at least one entry before startConnection runs.
           fragment.mCredits[0].isSelect=true
            fragment.skuList.clear()
            fragment.skuList.add("com.zudzezury.ios.crpack1")
            fragment.buyid = fragment.mCredits[0].id.toString()
            fragment.startConnection()
            fragment.mBuyCredAdapter = BuyCredAdapter(fragment.requireContext(),fragment.mCredits,fragment,fragment.mPref)
            buycredRv.adapter=fragment.mBuyCredAdapter
          }
          else{
              CommonUtils.showToast(fragment.requireContext(),value.data.msg)
          }
      }
        else if (value is ApiState.Failure){
          ZZProgressBar.hideProgress()
          CommonUtils.showToast(fragment.requireContext(),value.msg)
      }
        else if (value is ApiState.Loading){
          ZZProgressBar.showProgress(fragment.requireActivity())
      }
    }
}
