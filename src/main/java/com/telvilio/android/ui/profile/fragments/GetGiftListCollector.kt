/*
 * Fills the redeem screen of ProfileFragment when the gift-list request succeeds with error code
 * 0. The same gift_list feeds both the inventory list and a GiftAdapter in "redeem" mode, and the
 * fragment's existing mGiftStoreList feeds a GiftStorageAdapter. The submit button is wired to
 * giftSendButtonApi, and the token balance is shown rounded. A non-zero code or a failure only
 * toasts the message, and this collector never shows or hides the progress bar.
 */
package com.telvilio.android.ui.profile.fragments

import com.telvilio.android.comm_utils.CommonUtils
import com.telvilio.android.network.ApiState
import com.telvilio.android.ui.profile.adapter.RedeemInventoryAdapter
import com.telvilio.android.ui.shop.adapter.GiftAdapter
import com.telvilio.android.ui.shop.adapter.GiftStorageAdapter
import com.telvilio.android.ui.shop.model.GiftListModel.Gift
import com.telvilio.android.ui.shop.model.GiftListModel.GiftListResponse
import kotlinx.coroutines.flow.FlowCollector
import kotlin.math.roundToInt

class GetGiftListCollector (private val fragment: ProfileFragment): FlowCollector<ApiState<GiftListResponse?>> {
    override suspend fun emit(value: ApiState<GiftListResponse?>) {
        when (value) {
            is ApiState.Success -> {
                if (value.data!!.error == 0) {
                    fragment.rmyinventoryRv.adapter = RedeemInventoryAdapter(fragment.requireContext(),
                        value.data!!.data.gift_list
                    )
                    // The cast needs gift_list to be an ArrayList at runtime and the fragment to
                    // implement GiftAdapter.OnGiftClickListener.
                    fragment.mGiftAdapter =
                        GiftAdapter(fragment.requireContext(), value.data!!.data.gift_list as ArrayList<Gift>, fragment as GiftAdapter.OnGiftClickListener,
                            "redeem"
                        )
                    fragment.rtokenListRv.adapter = fragment.mGiftAdapter

                    fragment.mGiftStorageAdapter =
                        GiftStorageAdapter(fragment.requireContext(), fragment.mGiftStoreList, fragment as GiftStorageAdapter.OnGiftStorageClickListener,
                            "redeem"
                        )
                    fragment.rtokenstorelistRv.adapter = fragment.mGiftStorageAdapter

                    // setOnClickListener replaces any earlier listener, so repeated loads do not
                    // stack click handlers.
                    fragment.rsubmit.setOnClickListener {
                        fragment.giftSendButtonApi()
                    }

                    // The balance is rounded to the nearest whole number, so 12.6 tokens shows as
                    // "My Tokens : 13".
                    fragment.rmytoken.text = "My Tokens : "+value.data!!.data.my_tokens.roundToInt()
                } else {
                    CommonUtils.showToast(fragment.requireContext(), value.data!!.msg)
                }
            }

            is ApiState.Failure -> {
                CommonUtils.showToast(fragment.requireContext(), value.msg)
            }

            ApiState.Loading -> {
            }
        }
    }
}
