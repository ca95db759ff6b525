/*
 * Handles the states of the pass-package list request for MyZZFragment. Loading shows progress and
 * Failure hides it and toasts the message. Success with error code 0 stores the list in
 * mBuyCredits, marks the first entry selected, copies its id to buyId and binds a
 * BuyZudgePassAdapter to the RecyclerView. Unlike the credit-list collector, it makes no skuList
 * or startConnection call, and a nonzero error code toasts the server message.
 */
package com.telvilio.android.ui.my_zz.fragments.myzz

import androidx.recyclerview.widget.RecyclerView
import com.telvilio.android.comm_utils.CommonUtils
import com.telvilio.android.comm_utils.ZZProgressBar
import com.telvilio.android.network.ApiState
import com.telvilio.android.ui.profile.adapter.BuyZudgePassAdapter
import com.telvilio.android.ui.profile.model.BuyZudgePassModule.BuyZudgePassResponse
import kotlinx.coroutines.flow.FlowCollector

class BuyPassCredListCollector(
    private val fragment: MyZZFragment,
    private val buyZudgePassRv: RecyclerView
) : FlowCollector<ApiState<BuyZudgePassResponse>> {
    override suspend fun emit(apiState: ApiState<BuyZudgePassResponse>) {
        when (apiState) {
            is ApiState.Success -> {
                ZZProgressBar.hideProgress()
                val apiResponse = apiState.data
                if (apiResponse!!.error == 0) {
                    // The dialog is shown before the list is assigned, so everything that follows
                    // runs in the same call while the dialog is already open.
                    fragment.mDialog.show()
                    fragment.apply {
                        mBuyCredits = apiResponse.data!!.credits_list
                        // Requires a non-empty list. Index 0 is preselected and its id becomes
                        // buyId as a string; for example, a first entry with id 7 gives buyId "7".
                        mBuyCredits[0].isSelect = true
                        buyId = mBuyCredits[0].id.toString()
                        mBuyZudgePassAdapter = BuyZudgePassAdapter(
                            requireContext(),
                            mBuyCredits,
                            fragment as BuyZudgePassAdapter.OnItemClickListener
                        )
                        buyZudgePassRv.adapter = mBuyZudgePassAdapter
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
