/*
 * Collects the credit-pack list request for AllExploreFragment and mirrors each ApiState into a
 * progress indicator, a toast or the fragment's purchase state. On success with error 0 it shows
 * mDialog, stores the packs in the fragment, preselects the first pack, seeds the product list and
 * starts the fragment's connection. It then attaches a new BuyCredAdapter to the given
 * RecyclerView.
 */
package com.telvilio.android.ui.explore.fragments

import androidx.recyclerview.widget.RecyclerView
import com.telvilio.android.comm_utils.CommonUtils
import com.telvilio.android.comm_utils.ZZProgressBar
import com.telvilio.android.network.ApiState
import com.telvilio.android.ui.profile.adapter.BuyCredAdapter
import com.telvilio.android.ui.profile.model.BuyCreditModule.BuyCreditResponse
import kotlinx.coroutines.flow.FlowCollector

class BuyCredListCollector<T>(
    private val fragment: AllExploreFragment,
    private val buycredRv: RecyclerView,
) : FlowCollector<ApiState<BuyCreditResponse>> {

    override suspend fun emit(value: ApiState<BuyCreditResponse>) {
        when (value) {
            is ApiState.Failure -> {
                ZZProgressBar.hideProgress()
                CommonUtils.showToast(fragment.requireContext(), value.msg)
            }
            is ApiState.Loading -> {
                ZZProgressBar.showProgress(fragment.requireActivity())
            }
            is ApiState.Success -> {
                ZZProgressBar.hideProgress()

                if (value.data!!.error == 0) {
                    fragment.mDialog.show()

                    fragment.mCredits = value.data.data.credits_list
                    // The list must hold at least one pack, because the first entry is marked
                    // selected and its id becomes buyid, the default purchase.
                    fragment.mCredits.get(0).isSelect = true

                    // skuList is cleared first so that repeated successes do not add duplicate
                    // entries.
                    fragment.skuList.clear()
                    fragment.skuList.add("com.zudzezury.ios.crpack1")
                    fragment.buyid = fragment.mCredits.get(0).id.toString()
                    fragment.startConnection()
                    fragment.mBuyCredAdapter =
                        BuyCredAdapter(fragment.requireContext(), fragment.mCredits, fragment, fragment.mPref)
                    buycredRv.adapter = fragment.mBuyCredAdapter
                } else {
                    CommonUtils.showToast(fragment.requireContext(), value.data.msg)
                }
            }
            else -> Unit
        }
    }
}
