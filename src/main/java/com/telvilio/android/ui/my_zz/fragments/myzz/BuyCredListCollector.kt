/*
 * Handles the states of the credit-package list request for MyZZFragment. Loading shows the shared
 * progress bar and Failure hides it and toasts the message. Success hides it and, when the
 * response error code is 0, fills the fragment's credit list and binds a BuyCredAdapter to the
 * given RecyclerView; a nonzero error code toasts the server message instead. Results are written
 * straight into the fragment's fields, and the fragment must implement
 * BuyCredAdapter.OnItemClickListener for the cast below to succeed.
 */
package com.telvilio.android.ui.my_zz.fragments.myzz

import androidx.recyclerview.widget.RecyclerView
import com.telvilio.android.comm_utils.CommonUtils
import com.telvilio.android.comm_utils.ZZProgressBar
import com.telvilio.android.network.ApiState
import com.telvilio.android.ui.profile.adapter.BuyCredAdapter
import com.telvilio.android.ui.profile.model.BuyCreditModule.BuyCreditResponse
import kotlinx.coroutines.flow.FlowCollector

class BuyCredListCollector(
    private val fragment: MyZZFragment,
    private val buycredRv: RecyclerView
) : FlowCollector<ApiState<BuyCreditResponse>> {
    override suspend fun emit(apiState: ApiState<BuyCreditResponse>) {
        when (apiState) {
            is ApiState.Success -> {
                ZZProgressBar.hideProgress()
                val apiResponse = apiState.data
                // Because of the !!, a Success that carries null data throws here instead of
                // reaching the error toast.
                if (apiResponse!!.error == 0) {
                    fragment.mDialog.show()
                    fragment.apply {
                        mCredits = apiResponse.data!!.credits_list
                        // Preselects the first package, so the list must hold at least one entry.
                        // buyid is read from that same entry, which keeps it in step with the
                        // highlighted row.
                        mCredits[0].isSelect = true
                        skuList.clear()
                        skuList.add("com.zudzezury.ios.crpack1")
                        buyid = mCredits[0].id.toString()
                        // Called only after skuList and buyid are set, and before the adapter is
                        // built.
                        startConnection()
                        mBuyCredAdapter = BuyCredAdapter(
                            requireContext(),
                            mCredits,
                            fragment as BuyCredAdapter.OnItemClickListener,
                            mPref
                        )
                        buycredRv.adapter = mBuyCredAdapter
                    }

                } else {
                    CommonUtils.showToast(fragment.requireContext(), apiResponse.msg)
                }
            }
            is ApiState.Failure -> {
                ZZProgressBar.hideProgress()
                CommonUtils.showToast(fragment.requireContext(), apiState.msg)
            }
            is ApiState.Loading -> {
                ZZProgressBar.showProgress(fragment.requireActivity())
            }
            else -> {}
        }

    }


}
