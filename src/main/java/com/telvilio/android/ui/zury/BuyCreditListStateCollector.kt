/*
 * Turns the credit-pack list request's states into UI updates on the owning Zury24HoursFragment: a
 * spinner while loading, a toast on failure or on a non-zero error code, and otherwise the credits
 * list dialog. On success it writes the credits list, the SKU list and the chosen id into the
 * fragment's shared fields, then calls startConnection and attaches a new adapter to the given
 * RecyclerView.
 */
package com.telvilio.android.ui.zury

import androidx.recyclerview.widget.RecyclerView

import com.telvilio.android.comm_utils.CommonUtils
import com.telvilio.android.comm_utils.ZZProgressBar
import com.telvilio.android.network.ApiState
import com.telvilio.android.ui.profile.adapter.BuyCredAdapter
import com.telvilio.android.ui.profile.model.BuyCreditModule.BuyCreditResponse
import com.telvilio.android.ui.profile.model.BuyCreditModule.Credits

import kotlinx.coroutines.flow.FlowCollector

internal class BuyCreditListStateCollector(
    private val fragment: Zury24HoursFragment,
    private val buycredRv: RecyclerView
) : FlowCollector<ApiState<BuyCreditResponse>> {


    override suspend fun emit(it: ApiState<BuyCreditResponse>) {
        if (it is ApiState.Success) {
            ZZProgressBar.hideProgress()
            // The payload's error field uses 0 for success; any other value shows the server's msg
            // as a toast.
            if (it.data!!.error == 0) {
                fragment.mDialog.show()
                fragment.mCredits = it.data.data.credits_list
                (fragment.mCredits[0] as Credits).isSelect = true

                // The SKU list is cleared first, so it holds exactly one product id and earlier
                // loads do not pile up entries.
                fragment.skuList.clear()
                fragment.skuList.add("com.zudzezury.ios.crpack1")
                // buyid starts at the first credit's id, matching the pre-selected row.
                fragment.buyid = (fragment.mCredits[0] as Credits).id.toString()
                fragment.startConnection()

                // The adapter gets the fragment's current credits list, so it must be built after
                // mCredits has been assigned above.
                fragment.mBuyCredAdapter = BuyCredAdapter(
                    fragment.requireContext(),
                    fragment.mCredits,
                    fragment,
                    fragment.mZZPref
                )
                buycredRv.adapter = fragment.mBuyCredAdapter
            } else CommonUtils.showToast(fragment.requireContext(), it.data.msg)

        } else if (it is ApiState.Failure) {
            ZZProgressBar.hideProgress()
            CommonUtils.showToast(fragment.requireContext(), it.msg)
        } else if (it is ApiState.Loading) {
            ZZProgressBar.showProgress(this@BuyCreditListStateCollector.fragment.requireActivity())
        }
    }

}
