/*
 * Shows a gift inventory as a list of images with counts, one row per Gift. Rows are inflated from
 * gift_item_profile, and the holder finds the image and count views once in its init block.
 * onBindViewHolder writes the quantity and starts loading the image through CommonUtils.
 */
package com.telvilio.android.ui.profile.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.telvilio.android.R
import com.telvilio.android.comm_utils.CommonUtils
import com.telvilio.android.ui.shop.model.GiftListModel.Gift

class RedeemInventoryAdapter(
    var mContext: Context,
    val mList: List<Gift>
) :
    RecyclerView.Adapter<RedeemInventoryAdapter.BuyCredAdapterViewHolder>() {
    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: BuyCredAdapterViewHolder, position: Int) {
        val data: Gift = mList[position]

        // Quantities of 1000 or more get a shortened label from CommonUtils.prettyCountInventory.
        // Smaller values show as plain numbers, so a quantity of 999 is shown as "999".
        if (data.quantity >= 1000) {
            val inventoryValue = CommonUtils.prettyCountInventory(mContext, data.quantity)
            holder.count.text = inventoryValue
        } else {

            holder.count.text = data.quantity.toString()
        }
        CommonUtils.imageprogressbar(mContext, data.image, holder.img)


    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BuyCredAdapterViewHolder {
        return BuyCredAdapterViewHolder(
            LayoutInflater.from(mContext).inflate(R.layout.gift_item_profile, parent, false)
        )
    }

    override fun getItemCount(): Int {
        return mList.size
    }


    /**
     * Keeps the two view references, so binding does not search the layout each time a row is
     * reused.
     */
    inner class BuyCredAdapterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var img: ImageView
        var count: TextView

        init {

            img = itemView.findViewById(R.id.giftimg)
            count = itemView.findViewById(R.id.giftcount)

        }
    }
}
