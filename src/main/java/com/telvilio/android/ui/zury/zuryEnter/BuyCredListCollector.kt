/*
 * Turns each ApiState of a credit-list request into screen updates on a Zury24HoursFragmentEnter.
 * Loading shows the progress bar, and the other two states hide it. A Success with error 0 fills
 * the fragment's credit and SKU state and binds the list to buycredRv, while any other error code,
 * and any Failure, only shows the message as a toast.
 */
package com.telvilio.android.ui.zury.zuryEnter

import androidx.recyclerview.widget.RecyclerView
import com.telvilio.android.comm_utils.CommonUtils
import com.telvilio.android.comm_utils.ZZProgressBar
import com.telvilio.android.network.ApiState
import com.telvilio.android.ui.profile.adapter.BuyCredAdapter
import com.telvilio.android.ui.profile.model.BuyCreditModule.BuyCreditResponse
import kotlinx.coroutines.flow.FlowCollector

internal class BuyCredListCollector(private val enter: Zury24HoursFragmentEnter, private val buycredRv: RecyclerView): FlowCollector<ApiState<BuyCreditResponse>> {
    override suspend fun emit(value: ApiState<BuyCreditResponse>) {
        when (value) {
            is ApiState.Success -> {
                ZZProgressBar.hideProgress()
                value.data!!.let {
                    if (it.error == 0) {
                            enter.mDialog.show()

                        enter.mCredits = it.data.credits_list
                        // The first pack starts selected, and buyid on the lines below is taken
                        // from that same pack.
                        enter.mCredits[0].isSelect = true
                        enter.skuList.clear()
                        enter.skuList.add("com.zudzezury.ios.crpack1")
                        enter. buyid = enter.mCredits[0].id.toString()
                        // startConnection is called only after skuList and buyid hold the new
                        // values.
                        enter.startConnection()

                        enter.mBuyCredAdapter = BuyCredAdapter(enter.requireContext(), enter.mCredits, enter, enter.mZZPref)
                            buycredRv.adapter = enter.mBuyCredAdapter
                    } else {
                        CommonUtils.showToast(enter.requireContext(), value.data!!.msg)
                    }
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
