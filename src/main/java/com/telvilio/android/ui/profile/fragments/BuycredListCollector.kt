/*
 * Collects the states of the credit-pack list request into ProfileFragment. Loading shows the
 * progress bar, and Failure hides it and toasts the message. Success with error code 0 stores the
 * packs on the fragment, preselects the first, sets the purchase id, starts the fragment's
 * connection and binds a BuyCredAdapter to the given RecyclerView.
 */
package com.telvilio.android.ui.profile.fragments

import androidx.recyclerview.widget.RecyclerView
import com.telvilio.android.comm_utils.CommonUtils
import com.telvilio.android.comm_utils.ZZProgressBar
import com.telvilio.android.network.ApiState
import com.telvilio.android.ui.profile.adapter.BuyCredAdapter
import com.telvilio.android.ui.profile.model.BuyCreditModule.BuyCreditResponse
import kotlinx.coroutines.flow.FlowCollector

class BuycredListCollector (private val fragment: ProfileFragment, private val buycredRv: RecyclerView): FlowCollector<ApiState<BuyCreditResponse>> {
    override suspend fun emit(value: ApiState<BuyCreditResponse>) {
        when (value) {
            is ApiState.Success -> {
                // Hide Progress
                ZZProgressBar.hideProgress()
                // A non-zero error code is a server-side rejection, so its msg is shown and the
                // list is left untouched.
                if (value.data!!.error == 0) {
                    fragment.mDialog.show()
                    fragment.mCredits = value.data!!.data.credits_list
                    // Needs a non-empty credits_list: the first pack is marked selected and its id
                    // becomes buyid, so a pack is chosen before the user taps one.
                    fragment.mCredits[0].isSelect = true
                    fragment.skuList.clear()
                    fragment.skuList.add("com.zudzezury.ios.crpack1")
                    fragment.buyid = fragment.mCredits[0].id.toString()

                    fragment.startConnection()

                    // The fragment itself must implement BuyCredAdapter.OnItemClickListener, or
                    // this cast throws.
                    fragment.mBuyCredAdapter= BuyCredAdapter(fragment.requireContext(), fragment.mCredits, fragment as BuyCredAdapter.OnItemClickListener, fragment.mPref)
                    buycredRv.adapter = fragment.mBuyCredAdapter

                } else {
                    CommonUtils.showToast(fragment.requireContext(), value.data!!.msg)
                }
            }

            is ApiState.Failure -> {
                ZZProgressBar.hideProgress()
                CommonUtils.showToast(fragment.requireContext(), value.msg)
            }

            ApiState.Loading -> {
                ZZProgressBar.showProgress(fragment.requireActivity())
            }

        }
    }
}
