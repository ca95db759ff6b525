/*
 * Turns each state of the gift list request into UI for OthersMyZZFragment. On success it stores
 * new gift and storage adapters on the fragment and shows them through Bottomsheet_dialogue. It
 * then points the send button at userId and prints the credit balance rounded to a whole number.
 * Failure toasts the message, and Loading does nothing, so no progress indicator is involved.
 */
package com.telvilio.android.ui.profile.fragments

import com.telvilio.android.comm_utils.Bottomsheet_dialogue
import com.telvilio.android.comm_utils.CommonUtils
import com.telvilio.android.network.ApiState
import com.telvilio.android.ui.shop.adapter.GiftAdapter
import com.telvilio.android.ui.shop.adapter.GiftStorageAdapter
import com.telvilio.android.ui.shop.model.GiftListModel.Gift
import com.telvilio.android.ui.shop.model.GiftListModel.GiftListResponse
import kotlinx.coroutines.flow.FlowCollector
import kotlin.math.roundToInt

class OthersMyZZGiftListCollector(private val fragment: OthersMyZZFragment, private val userId: Int) : FlowCollector<ApiState<GiftListResponse?>> {
    override suspend fun emit(value: ApiState<GiftListResponse?>) {
        when (value) {
            is ApiState.Success -> {
                val giftList = value.data!!.data.gift_list

                // GiftAdapter takes a java.util.ArrayList, so the list is cast, not copied.
                fragment.mGiftAdapter = GiftAdapter(fragment.requireContext(), giftList as java.util.ArrayList<Gift>, fragment, "shop")
                fragment.mGiftStorageAdapter = GiftStorageAdapter(fragment.requireContext(), fragment.mGiftStoreList, fragment, "shop")
                with(Bottomsheet_dialogue) { fragment.requireContext().shopGift(fragment.mGiftAdapter, fragment.mGiftStorageAdapter, fragment.requireContext(), 1.0) }

                val sendButton = with(Bottomsheet_dialogue) { fragment.requireContext().giftSendButton() }
                // Each success replaces the previous listener, and userId is fixed when the
                // collector is built.
                sendButton.setOnClickListener {
                    fragment.giftSendButtonApi(userId)
                }

                val mcredits = value.data!!.data.my_credits
                // roundToInt picks the nearest whole number, so 12.4 shows as 12 and 12.6 as 13.
                with(Bottomsheet_dialogue) { fragment.requireContext().mycredits() }.text = "My Credits : ${mcredits.roundToInt()}"
            }
            is ApiState.Failure -> {
                CommonUtils.showToast(fragment.requireContext(), value.msg)
            }
            is ApiState.Loading -> {
            }
            else -> {
            }
        }
    }
}
