package com.telvilio.android.ui.profile.fragments

import android.view.View
import com.telvilio.android.comm_utils.Bottomsheet_dialogue
import com.telvilio.android.comm_utils.CommonUtils
import com.telvilio.android.network.ApiState
import com.telvilio.android.ui.shop.adapter.GiftAdapter
import com.telvilio.android.ui.shop.adapter.GiftStorageAdapter
import com.telvilio.android.ui.shop.model.GiftListModel.GiftListResponse
import kotlin.math.roundToInt
import kotlinx.coroutines.flow.FlowCollector

/**
 * Shows the gift bottom sheet when the server returns error 0, and otherwise shows the server's
 * message as a toast. Loading states are ignored.
 */
class GiftListCollector(private val fragment: OtherMyQFragment, val userId : Int) : FlowCollector<ApiState<GiftListResponse>> {
    override suspend fun emit(value: ApiState<GiftListResponse>) {
      if (value is ApiState.Success){
       // data!! throws if a Success arrives with null data.
       if (value.data!!.error==0){
           val giftList=value.data.data.gift_list
           fragment.mGiftAdapter= GiftAdapter(fragment.requireContext(), giftList,fragment,"shop")
           fragment.mGiftStorageAdapter= GiftStorageAdapter(fragment.requireContext(), fragment.mGiftStoreList,fragment,"shop")
           Bottomsheet_dialogue.shopGift(fragment.requireContext(),fragment.mGiftAdapter,fragment.mGiftStorageAdapter,fragment.requireContext(),1.0)
           val send_gift=Bottomsheet_dialogue.giftSendButton(fragment.requireContext())
           send_gift.setOnClickListener(View.OnClickListener {

               // The click handler captures userId, so gifts always go to the user this collector
               // was built for.
               fragment.giftSendButtonApi(userId)
           })
           val CreditsPopUpBinding = Bottomsheet_dialogue.mycredits(fragment.requireContext())
           // Credits are rounded to a whole number for display, e.g. 12.6 shows as 13.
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
