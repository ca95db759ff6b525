/*
 * Turns a successful gift-list API state into the shop gift bottom sheet on LiveActivity. It
 * builds one adapter over the returned gift list and one over the activity's mGiftStoreList, each
 * with the activity cast to that adapter's click-listener interface. It then opens the sheet with
 * 0.4 and wires the sheet's send button and credits label. Failure shows a toast.
 */
package com.telvilio.android.ui.liveChat

import com.telvilio.android.comm_utils.Bottomsheet_dialogue
import com.telvilio.android.comm_utils.CommonUtils
import com.telvilio.android.network.ApiState
import com.telvilio.android.ui.shop.adapter.GiftAdapter
import com.telvilio.android.ui.shop.adapter.GiftStorageAdapter
import com.telvilio.android.ui.shop.model.GiftListModel.Gift
import com.telvilio.android.ui.shop.model.GiftListModel.GiftListResponse
import kotlin.math.roundToInt
import kotlinx.coroutines.flow.FlowCollector

// Collects the gift list for LiveActivity and opens the shop gift sheet.
class GiftListCollector(private val obs: LiveActivity) : FlowCollector<ApiState<GiftListResponse?>> {
    override suspend fun emit(value: ApiState<GiftListResponse?>) {
        if (value is ApiState.Success) {
            obs.mGiftAdapter = GiftAdapter(obs, value.data!!.data.gift_list as ArrayList<Gift>, obs as GiftAdapter.OnGiftClickListener, "shop")

            obs.mGiftStorageAdapter = GiftStorageAdapter(obs, obs.mGiftStoreList, obs as GiftStorageAdapter.OnGiftStorageClickListener, "shop")


            with(Bottomsheet_dialogue) { obs.shopGift(obs.mGiftAdapter, obs.mGiftStorageAdapter, obs, 0.4) }

            with(Bottomsheet_dialogue) { obs.giftSendButton() }.setOnClickListener {
                    obs.giftSendButtonApi(true, 0, 0, 0, "",null)
            }
            // roundToInt rounds to the nearest whole number with halves going up, so a my_credits
            // of 12.5 shows as "My Credits : 13".
            with(Bottomsheet_dialogue) { obs.mycredits() }.text = "My Credits : " + value.data!!.data.my_credits.roundToInt()


        } else if (value is ApiState.Failure) {
            CommonUtils.showToast(obs, value.msg)
        } else if (value is ApiState.Loading) {

        }

    }
}
