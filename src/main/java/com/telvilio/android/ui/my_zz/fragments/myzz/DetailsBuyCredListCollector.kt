/*
 * Collects the buy-credits list request for MyZZHistoryDetailsFragment. Loading shows the
 * progress, and Success or Failure hides it. A reply with error 0 opens the fragment's dialog,
 * stores the credit list and preselects its first entry as the purchase id. It then starts the
 * fragment's billing connection and binds a BuyCredAdapter to the given RecyclerView. An error
 * reply or a failure only shows its message.
 */
package com.telvilio.android.ui.my_zz.fragments.myzz

import androidx.recyclerview.widget.RecyclerView
import com.telvilio.android.comm_utils.CommonUtils
import com.telvilio.android.comm_utils.ZZProgressBar
import com.telvilio.android.network.ApiState
import com.telvilio.android.ui.profile.adapter.BuyCredAdapter
import com.telvilio.android.ui.profile.model.BuyCreditModule.BuyCreditResponse
import kotlinx.coroutines.flow.FlowCollector

internal class DetailsBuyCredListCollector(private val fragment: MyZZHistoryDetailsFragment, private val buycredRv: RecyclerView) :
    FlowCollector<ApiState<BuyCreditResponse>> {
    override suspend fun emit(value: ApiState<BuyCreditResponse>) {
        when (value) {
            is ApiState.Success -> {
                ZZProgressBar.hideProgress()
                val mResponse = value.data!!
                if (mResponse.error == 0) {
                    fragment.mDialog.show()
                    fragment.mCredits = mResponse.data.credits_list
                    // The first credit is marked selected and its id becomes buyid, so this step
                    // expects the list to hold at least one entry.
                    fragment.mCredits[0].isSelect = true
                    fragment.skuList.clear()
                    fragment.skuList.add("com.zudzezury.ios.crpack1")
                    fragment.buyid = fragment.mCredits[0].id.toString()
                    // skuList is refilled before startConnection runs, so the connection sees
                    // exactly one product id.
                    fragment.startConnection()
                    fragment.mBuyCredAdapter = BuyCredAdapter(fragment.requireContext(), fragment.mCredits, fragment, fragment.mPref)
                    buycredRv.adapter=fragment.mBuyCredAdapter
                } else {
                    CommonUtils.showToast(fragment.requireContext(), mResponse.msg)
                }
            }
            is ApiState.Failure -> {
                ZZProgressBar.hideProgress()
                CommonUtils.showToast(fragment.requireContext(), value.msg)

            }
            is ApiState.Loading ->{
                ZZProgressBar.showProgress(fragment.requireActivity())
            }
        }

    }
}
