/*
 * Handles the states of a credit-pack list request for the fragment. Loading shows the progress
 * bar. Failure hides it and toasts the message. On Success the server's error code decides between
 * a toast and filling the list: the fragment's mCredits, skuList, buyid and mBuyCredAdapter are
 * written, and then the adapter is attached to buycredRv.
 */
package com.telvilio.android.ui.zury.zury99

import androidx.recyclerview.widget.RecyclerView
import com.telvilio.android.comm_utils.CommonUtils
import com.telvilio.android.comm_utils.ZZProgressBar
import com.telvilio.android.network.ApiState
import com.telvilio.android.ui.profile.adapter.BuyCredAdapter
import com.telvilio.android.ui.profile.model.BuyCreditModule.BuyCreditResponse
import kotlinx.coroutines.flow.FlowCollector

internal class BuyCredListStateCollector(
    private val fragment: Zury24HoursFragment99, private val buycredRv: RecyclerView
) :
    FlowCollector<ApiState<BuyCreditResponse>> {
    override suspend fun emit(state: ApiState<BuyCreditResponse>) {
        when (state) {
            is ApiState.Success -> {
                ZZProgressBar.hideProgress()
                // An error of 0 marks success, and any other value only shows the server's msg. A
                // Success with null data throws at the !! here.
                if (state.data!!.error == 0) {
                    fragment.mDialog.show()
                    fragment.mCredits = state.data.data.credits_list
                    // The first pack starts out selected and its id becomes buyid. An empty
                    // credits_list makes get(0) throw.
                    fragment.mCredits.get(0).isSelect = true
                    fragment.skuList.clear()
                    // skuList is cleared and always gets this one fixed product id, however many
                    // packs the response lists.
                    fragment.skuList.add("com.zudzezury.ios.crpack1")
                    fragment.buyid = fragment.mCredits.get(0).id.toString()
                    // startConnection runs after skuList and buyid are set and before the adapter
                    // is built.
                    fragment.startConnection()
                    fragment.mBuyCredAdapter = BuyCredAdapter(
                        fragment.requireContext(), fragment.mCredits, fragment, fragment.mZZPref
                    )
                    buycredRv.adapter = fragment.mBuyCredAdapter
                } else {
                    CommonUtils.showToast(fragment.requireContext(), state.data.msg)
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
