/*
 * Handles a gift-send API state for LiveActivity. With error code 0 it dismisses the gift dialog
 * for a multiple send, or else calls heartOnClick on the holder's rose views. It updates the
 * wallet label when mFrom is "schedule" and then emits jsonArray through socketEmit. A nonzero
 * error code only refreshes mInstantGiftAdapter, and failure shows a toast.
 */
package com.telvilio.android.ui.liveChat

import android.util.Log
import android.widget.TextView
import com.telvilio.android.R
import com.telvilio.android.comm_utils.Bottomsheet_dialogue
import com.telvilio.android.comm_utils.CommonUtils
import com.telvilio.android.network.ApiState
import com.telvilio.android.ui.shop.model.GiftSend.GiftSendResponse
import java.math.BigDecimal
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONArray

// Collects the gift-send response inside giftSendButtonApi.
class GiftSendCollector(
    private val isMultipleType: Boolean,
    private val obs: LiveActivity,
    private val holder: InstantGiftAdapter.InstantGifts?,
    private val jsonArray: JSONArray
) : FlowCollector<ApiState<GiftSendResponse?>> {
    override suspend fun emit(value: ApiState<GiftSendResponse?>) {
        if (value is ApiState.Success) {
            if (value.data!!.error == 0) {

                if (isMultipleType) {
                    with(Bottomsheet_dialogue) { obs.giftDialouge() }.dismiss()
                } else {
                    // When isMultipleType is false, holder must be non-null, or the !! throws
                    // NullPointerException.
                    CommonUtils.heartOnClick(obs, holder!!.roseicon, holder.roselay)
                }
                Log.d("giftckgiftcheck", "gifatcheck-${value.data.data.credits}")
                if (obs.mFrom == "schedule") {
                    obs.findViewById<TextView>(R.id.tv_wallet).text =
                        "Credit Balance : ${BigDecimal(value.data.data.credits).toPlainString()}"
                }
                obs.socketEmit(jsonArray)
            } else {
                obs.mInstantGiftAdapter.notifyDataSetChanged()
            }
        } else if (value is ApiState.Failure) {
            CommonUtils.showToast(obs, value.msg)

        } else if (value is ApiState.Loading) {

        }
    }
}
