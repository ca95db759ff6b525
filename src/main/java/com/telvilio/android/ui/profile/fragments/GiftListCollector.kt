/*
 * Reacts to the gift list request by building the shop bottom sheet. On Success with error 0 it
 * creates a GiftAdapter for the returned gifts and a GiftStorageAdapter over the fragment's own
 * mGiftStoreList, and hands both to Bottomsheet_dialogue.shopGift. It then wires the send button
 * and shows the credit balance. Failure, or a nonzero error, only shows a toast. Loading is
 * ignored, so no progress bar appears for this request.
 */
package com.telvilio.android.ui.profile.fragments

import android.view.View
import com.telvilio.android.comm_utils.Bottomsheet_dialogue
import com.telvilio.android.comm_utils.CommonUtils
import com.telvilio.android.network.ApiState
import com.telvilio.android.ui.shop.adapter.GiftAdapter
import com.telvilio.android.ui.shop.adapter.GiftStorageAdapter
import com.telvilio.android.ui.shop.model.GiftListModel.Gift
import com.telvilio.android.ui.shop.model.GiftListModel.GiftListResponse
import kotlin.math.roundToInt
import kotlinx.coroutines.flow.FlowCollector

class GiftListCollector(private val fragment: OtherMyQFragment, val userId : Int) : FlowCollector<ApiState<GiftListResponse?>> {
    override suspend fun emit(value: ApiState<GiftListResponse?>) {
      if (value is ApiState.Success){
       if (value.data!!.error==0){
           val giftList=value.data.data.gift_list
           // The cast needs gift_list to be a java.util.ArrayList at runtime, or a
           // ClassCastException is thrown here.
           fragment.mGiftAdapter= GiftAdapter(fragment.requireContext(), giftList as java.util.ArrayList<Gift>,fragment,"shop")
           fragment.mGiftStorageAdapter= GiftStorageAdapter(fragment.requireContext(), fragment.mGiftStoreList,fragment,"shop")
           with(Bottomsheet_dialogue) { fragment.requireContext().shopGift(fragment.mGiftAdapter,fragment.mGiftStorageAdapter,fragment.requireContext(),1.0) }
           val send_gift=with(Bottomsheet_dialogue) { fragment.requireContext().giftSendButton() }
           // Each click sends the gift to the userId given to this collector's constructor.
           send_gift.setOnClickListener(View.OnClickListener {

               fragment.giftSendButtonApi(userId)
           })
           val CreditsPopUpBinding = with(Bottomsheet_dialogue) { fragment.requireContext().mycredits() }
           // The balance is rounded to the nearest whole number, so 12.5 shows as 13.
           CreditsPopUpBinding.text= "My Credits : "+value.data.data.my_credits.roundToInt()
       }
           else{
               CommonUtils.showToast(fragment.requireContext(),value.data.msg)
         }
      }
        else if (value is ApiState.Failure){
           CommonUtils.showToast(fragment.requireContext(),value.msg)
      }
    }
}
