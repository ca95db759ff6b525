/*
 * Handles gift-list API states for MyZZHistoryDetailsFragment. On success it builds a gift adapter
 * from the response list and a storage adapter from the fragment's mGiftStoreList, and stores both
 * on the fragment. It then opens the shop gift bottom sheet with them, wires its send button to
 * the fragment's giftSendButtonApi, and shows the rounded credit balance. Failures show the
 * message as a toast, while loading and other states do nothing.
 */
package com.telvilio.android.ui.my_zz.fragments.myzz

import com.telvilio.android.comm_utils.Bottomsheet_dialogue
import com.telvilio.android.comm_utils.CommonUtils
import com.telvilio.android.network.ApiState
import com.telvilio.android.ui.shop.adapter.GiftAdapter
import com.telvilio.android.ui.shop.adapter.GiftStorageAdapter
import com.telvilio.android.ui.shop.model.GiftListModel.Gift
import com.telvilio.android.ui.shop.model.GiftListModel.GiftListResponse
import kotlin.math.roundToInt
import kotlinx.coroutines.flow.FlowCollector

class GiftListCollector(
    private val fragment: MyZZHistoryDetailsFragment
) : FlowCollector<ApiState<GiftListResponse?>> {

    override suspend fun emit(state: ApiState<GiftListResponse?>) {
        when (state) {

            is ApiState.Success -> {

                // This needs a non-null body whose gift_list is an ArrayList; otherwise it throws
                // before the sheet opens.
                fragment.mGiftAdapter =
                    GiftAdapter(
                        fragment.requireContext(),
                        state.data!!.data.gift_list as ArrayList<Gift>,
                        fragment,
                        "shop"
                    )

                fragment.mGiftStorageAdapter =
                    GiftStorageAdapter(
                        fragment.requireContext(),
                        fragment.mGiftStoreList,
                        fragment,
                        "shop"
                    )

                // The adapters assigned above are read back from the fragment here, so they must
                // be set first.
                with(Bottomsheet_dialogue) { fragment.requireContext().shopGift(fragment.mGiftAdapter,
                    fragment.mGiftStorageAdapter,
                    fragment.requireContext(),
                    1.0) }

                with(Bottomsheet_dialogue) { fragment.requireContext().giftSendButton() }.setOnClickListener {

                    fragment.giftSendButtonApi()
                }

                // roundToInt rounds to the nearest whole number, with ties going up, so 12.5
                // credits shows as 13 and 12.4 shows as 12.
                with(Bottomsheet_dialogue) { fragment.requireContext().mycredits() }.text =
                    "My Credits : ${state.data.data.my_credits.roundToInt()}"
            }

            is ApiState.Failure -> {
                CommonUtils.showToast(
                    fragment.requireContext(),
                    state.msg
                )
            }

            is ApiState.Loading -> {}

            else -> {}
        }
    }
}
