/*
 * Shows a list of user gifts as RecyclerView rows, each with a gift image and a quantity.
 * onCreateViewHolder inflates gift_item_profile, and the holder looks up the two views once.
 * onBindViewHolder then fills them for each position.
 */
package com.telvilio.android.ui.profile.adapter

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.telvilio.android.R
import com.telvilio.android.comm_utils.CommonUtils
import com.telvilio.android.ui.profile.model.UserProfile.UserGifts

class MyProfileGiftAdapter(var mContext: Context, val mList: List<UserGifts>) :
    RecyclerView.Adapter<MyProfileGiftAdapter.BuyCredAdapterViewHolder>() {


    /**
     * Keeps the image and count views found once per inflated row, so rebinding a reused row skips
     * the lookups.
     */
    inner class BuyCredAdapterViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        var img: ImageView = itemView.findViewById(R.id.giftimg)
        var count: TextView = itemView.findViewById(R.id.giftcount)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BuyCredAdapterViewHolder {
        val v = LayoutInflater.from(mContext).inflate(R.layout.gift_item_profile, parent, false)
        return BuyCredAdapterViewHolder(v)
    }


    override fun onBindViewHolder(holder: BuyCredAdapterViewHolder, position: Int) {
        // The position always stays within bounds because getItemCount reports mList.size.
        val model = mList[position]

        Log.e("bgyut", CommonUtils.prettyCountInventory(mContext, model.gift_qty).toString())

        // Large quantities are shown in abbreviated form
        if (model.gift_qty >= 1000) {
            holder.count.text = CommonUtils.prettyCountInventory(mContext, model.gift_qty)
        } else {
            // Below 1000 the plain number is shown, so 999 appears as "999".
            holder.count.text = model.gift_qty.toString()

        }
        // Passes model.image and the target ImageView to CommonUtils.imageprogressbar to fill the
        // gift picture.
        CommonUtils.imageprogressbar(mContext, model.image, holder.img);

    }


    override fun getItemCount(): Int {
        return mList.size
    }


}
