/*
 * Reacts to each state of a credit-pack list request: Loading shows the shared progress indicator,
 * while Failure or a nonzero error code hides it and toasts the message. On success it fills the
 * host fragment's credit list, SKU list and selected id, calls the fragment's startConnection,
 * then binds a new BuyCredAdapter to the given RecyclerView. The collector keeps no state of its
 * own, and everything it writes lives on the fragment for later code to read.
 */
package com.telvilio.android.ui.zury.zury19

import androidx.recyclerview.widget.RecyclerView
import com.telvilio.android.comm_utils.CommonUtils
import com.telvilio.android.comm_utils.ZZProgressBar
import com.telvilio.android.network.ApiState
import com.telvilio.android.ui.profile.adapter.BuyCredAdapter
import com.telvilio.android.ui.profile.model.BuyCreditModule.BuyCreditResponse
import kotlinx.coroutines.flow.FlowCollector

internal class BuyCredListCollector(
    private val fragment: Zury24HoursFragment19,
    private val buycredRv: RecyclerView
) : FlowCollector<ApiState<BuyCreditResponse>> {

    override suspend fun emit(uistate: ApiState<BuyCreditResponse>) =
        when(uistate){
            is ApiState.Success ->{
                ZZProgressBar.hideProgress()
                if (uistate.data!!.error == 0){
                    fragment.mDialog.show()

                    fragment.mCredits = uistate.data!!.data.credits_list
                    // The first pack is marked selected and its id is stored in buyid, so the
                    // adapter's preselection matches what a purchase would send.
                    fragment.mCredits[0].isSelect = true
                    // Clearing before adding keeps one SKU entry across repeated successes instead
                    // of piling up duplicates.
                    fragment.skuList.clear()
                    fragment.skuList.add("com.zudzezury.ios.crpack1")

                    fragment.buyid = fragment.mCredits[0].id.toString()

                    // startConnection runs only after skuList and buyid are set, so it sees the
                    // fresh values.
                    fragment.startConnection()
                    fragment.mBuyCredAdapter =
                        BuyCredAdapter(fragment.requireContext(), fragment.mCredits, fragment, fragment.mZZPref)
                    buycredRv.adapter = fragment.mBuyCredAdapter
                }else{
                    CommonUtils.showToast(fragment.requireContext(), uistate.data!!.msg)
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
