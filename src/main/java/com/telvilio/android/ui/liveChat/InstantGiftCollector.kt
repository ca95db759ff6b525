/*
 * Handles each gift-list API result for the live screen. On success with error 0 it appends gifts
 * to whatever activity.mGiftList already holds, then builds a new InstantGiftAdapter over that
 * list and attaches it to rv_instantGift. A nonzero error or a Failure shows the server message as
 * a toast, and other states are ignored.
 */
package com.telvilio.android.ui.liveChat

import com.telvilio.android.comm_utils.CommonUtils
import com.telvilio.android.network.ApiState
import com.telvilio.android.ui.shop.model.GiftListModel.Gift
import com.telvilio.android.ui.shop.model.GiftListModel.GiftListResponse
import kotlinx.coroutines.flow.FlowCollector

internal class InstantGiftCollector(
    private val from: String,
    private val activity: LiveActivity,
    private val countShow: Boolean,
) : FlowCollector<ApiState<GiftListResponse?>> {
    override suspend fun emit(value: ApiState<GiftListResponse?>) {
        if (value is ApiState.Success) {
            // An error of 0 is the only value treated as success; any other value falls through to
            // the toast branch.
            if (value.data!!.error == 0) {
                var i = 0
                val gifts: List<Gift> = value.data!!.data!!.gift_list!!
                val size = gifts.size
                while (i < size) {
                    // When from is anything but "zudge", gifts are filtered: of gift_type values
                    // 0, 1 and 2, only the first two are added. When from is "zudge", every gift
                    // is added.
                    if (from != "zudge") {
                        if (value.data!!.data!!.gift_list!!.get(i).gift_type == 0
                            || value.data!!.data!!.gift_list!!.get(i)
                                .gift_type == 1
                        ) {
                            activity.mGiftList.add(value.data!!.data!!.gift_list!!.get(i))
                        }
                    } else {
                        val giftList = value.data!!.data!!.gift_list!!
                            .get(i)
                        // The gift returned by get(i) is the same object held in the response, so
                        // setting quantity to 0 changes that response item as well as the list
                        // entry.
                        giftList.quantity = 0
                        activity.mGiftList.add(giftList)
                    }
                    i++
                }
                // The adapter is built after the loop so that it starts with the complete list.
                activity.mInstantGiftAdapter =
                    InstantGiftAdapter(activity, activity.mGiftList, countShow, activity, from)
                activity.rv_instantGift.adapter = activity.mInstantGiftAdapter
            } else {
                CommonUtils.showToast(activity, value.data!!.msg!!)
            }
        } else if (value is ApiState.Failure) {
            CommonUtils.showToast(activity, value.msg)
        }
    }
}
