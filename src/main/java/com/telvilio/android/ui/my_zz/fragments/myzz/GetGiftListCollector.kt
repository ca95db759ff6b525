/*
 * Turns each state of the gift-list request into changes on the gift bottom sheet. On success it
 * builds a shop adapter from the response's gift list and a storage adapter over the host's
 * mGiftStoreList, stores both on the host, and hands them to the sheet. It then wires the sheet's
 * send button back to the host with the userId given at construction, and shows the rounded credit
 * total. On failure it shows the message as a toast. Loading and other states do nothing.
 */
package com.telvilio.android.ui.my_zz.fragments.myzz

import android.view.View
import com.telvilio.android.comm_utils.Bottomsheet_dialogue
import com.telvilio.android.comm_utils.CommonUtils
import com.telvilio.android.network.ApiState
import com.telvilio.android.ui.shop.adapter.GiftAdapter
import com.telvilio.android.ui.shop.adapter.GiftStorageAdapter
import com.telvilio.android.ui.shop.model.GiftListModel.Gift
import com.telvilio.android.ui.shop.model.GiftListModel.GiftListResponse
import kotlinx.coroutines.flow.FlowCollector
import kotlin.math.roundToInt

class GetGiftListCollector(
    private val host: MyZZHistoryFragment,
    private val userId: Int
) : FlowCollector<ApiState<GiftListResponse>> {
    override suspend fun emit(value: ApiState<GiftListResponse>) {
        when (value) {
            is ApiState.Success -> {
                // The host is cast to both adapter click-listener interfaces, so the host fragment
                // must implement them or this line throws.
                host.mGiftAdapter =
                    GiftAdapter(
                        host.requireContext(),
                        value.data!!.data.gift_list as ArrayList<Gift>,
                        host as GiftAdapter.OnGiftClickListener,
                        "shop"
                    )
                host.mGiftStorageAdapter =
                    GiftStorageAdapter(
                        host.requireContext(),
                        host.mGiftStoreList,
                        host as GiftStorageAdapter.OnGiftStorageClickListener,
                        "shop"
                    )
                // Both adapters are assigned before this call, so the sheet receives the instances
                // now held by the host.
                with(Bottomsheet_dialogue) { host.requireContext().shopGift(host.mGiftAdapter,
                    host.mGiftStorageAdapter,
                    host.requireContext(),
                    1.0) }
                // A new click listener is attached on every Success emission, replacing the
                // previous one.
                with(Bottomsheet_dialogue) { host.requireContext().giftSendButton() }
                    .setOnClickListener { view ->
                        onGiftSendClick(host, userId, view)
                    }

                // roundToInt rounds half up, so a credit value of 12.5 shows as 13 and 12.4 shows
                // as 12.
                with(Bottomsheet_dialogue) { host.requireContext().mycredits() }
                    .setText("My Credits : " + value.data.data.my_credits.roundToInt())
            }
            is ApiState.Failure -> {
                CommonUtils.showToast(host.requireContext(), value.msg)
            }
            is ApiState.Loading -> {
            }
            else -> {}
        }
    }

    /**
     * Only delegates to host.giftSendButtonApi with the user id.
     */
    private fun onGiftSendClick(
        host: MyZZHistoryFragment,
        userId: Int,
        view: View
    ) {
        host.giftSendButtonApi(userId)
    }
}
