/*
 * Turns the states of a credit-package request into the fragment's purchase screen. Loading shows
 * the progress bar, and Failure hides it and toasts the message. A Success with error 0 opens the
 * fragment's dialog and stores the credit list with its first entry selected. It then prepares the
 * billing SKU list, the buy id and the connection, and binds a new BuyCredAdapter to the given
 * RecyclerView. A Success with any other error code toasts the server message instead.
 */
package com.telvilio.android.ui.zudge

import androidx.recyclerview.widget.RecyclerView

import com.telvilio.android.comm_utils.CommonUtils
import com.telvilio.android.comm_utils.ZZProgressBar
import com.telvilio.android.network.ApiState
import com.telvilio.android.ui.profile.adapter.BuyCredAdapter
import com.telvilio.android.ui.profile.model.BuyCreditModule.BuyCreditResponse

import kotlinx.coroutines.flow.FlowCollector

class BuyCreditStateCollector(
    private val fragment: Zudge24HoursFragment,
    private val buycredRv: RecyclerView
) : FlowCollector<ApiState<BuyCreditResponse>> {
    override suspend fun emit(state: ApiState<BuyCreditResponse>) {
        when (state) {
            is ApiState.Success -> {
                ZZProgressBar.hideProgress()
                if (state.data!!.error == 0) {

                    fragment.mDialog.show()

                    fragment.mCredits =
                        state.data.data.credits_list
                    //for in app purchase
                    fragment.mCredits.get(0).isSelect = true
                    // The SKU list is cleared first, so each successful response leaves exactly
                    // one entry in it.
                    fragment.skuList.clear()
                    fragment.skuList.add("com.zudzezury.ios.crpack1")
                    // buyid follows the first credit, the one pre-selected above, and is set
                    // before startConnection runs.
                    fragment.buyid = fragment.mCredits.get(0).id.toString()
                    fragment.startConnection()
                    fragment.mBuyCredAdapter = BuyCredAdapter(
                        fragment.requireContext(),
                        fragment.mCredits,
                        fragment,
                        fragment.mZZPref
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
            else -> Unit
        }
    }
}
