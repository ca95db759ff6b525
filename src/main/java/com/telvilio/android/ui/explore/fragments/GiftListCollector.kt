/*
 * Handles the gift-list request made for one target user. On success with error 0, it builds a
 * gift adapter from the response and a storage adapter from the fragment's current mGiftStoreList,
 * and shows both in the shop bottom sheet. It then wires the send button and shows the credits. A
 * non-zero error code or a failure shows a toast, and Loading is ignored.
 */
package com.telvilio.android.ui.explore.fragments

import com.telvilio.android.comm_utils.Bottomsheet_dialogue
import com.telvilio.android.comm_utils.CommonUtils
import com.telvilio.android.network.ApiState
import com.telvilio.android.ui.shop.adapter.GiftAdapter
import com.telvilio.android.ui.shop.adapter.GiftStorageAdapter
import com.telvilio.android.ui.shop.model.GiftListModel.Gift
import com.telvilio.android.ui.shop.model.GiftListModel.GiftListResponse
import kotlinx.coroutines.flow.FlowCollector
import kotlin.math.roundToInt

class GiftListCollector(private val fragment: AllExploreFragment, private val userId: Int) : FlowCollector<ApiState<GiftListResponse?>> {
    override suspend fun emit(value: ApiState<GiftListResponse?>) {
        when (value) {
            is ApiState.Success -> {
                if (value.data!!.error == 0) {
                    fragment.mGiftAdapter = GiftAdapter(fragment.requireContext(), value.data.data.gift_list as ArrayList<Gift>, fragment as GiftAdapter.OnGiftClickListener, "shop")
                    // The storage adapter uses the fragment's mGiftStoreList as it stands at this
                    // moment, not data from this response.
                    fragment.mGiftStorageAdapter = GiftStorageAdapter(fragment.requireContext(),fragment. mGiftStoreList, fragment as GiftStorageAdapter.OnGiftStorageClickListener, "shop")
                    with(Bottomsheet_dialogue) { fragment.requireContext().shopGift(fragment.mGiftAdapter,fragment. mGiftStorageAdapter, fragment.requireContext(), 1.0) }
                    val giftSendButton = with(Bottomsheet_dialogue) { fragment.requireContext().giftSendButton() }
                    // userId is fixed when the collector is created, so the button always sends to
                    // the user this collector was built for.
                    giftSendButton.setOnClickListener {
                      fragment.  giftSendButtonApi(userId)
                    }
                    // Credits are rounded to the nearest whole number, with halves rounded up:
                    // 12.5 shows as 13 and 12.4 as 12.
                    with(Bottomsheet_dialogue) { fragment.requireContext().mycredits() }.text = "My Credits : " + value.data.data.my_credits.roundToInt()
                } else CommonUtils.showToast(fragment.requireContext(), value.data.msg)
            }

            is ApiState.Failure -> CommonUtils.showToast(fragment.requireContext(), value.msg)
            is ApiState.Loading -> {}
        }
    }
}
