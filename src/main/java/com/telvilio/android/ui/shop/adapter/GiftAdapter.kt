/*
 * Shows selectable gifts, each with an image and a price in tokens when from is "redeem" and in
 * credits otherwise. Tapping a row reports the gift and its current check flag to
 * OnGiftClickListener, then flips that flag on the shared Gift object.
 */
package com.telvilio.android.ui.shop.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.telvilio.android.R
import com.telvilio.android.comm_utils.CommonUtils
import com.telvilio.android.ui.shop.model.GiftListModel.Gift

import java.util.ArrayList

class GiftAdapter(
    val mContext: Context,
    val userArrayList: ArrayList<Gift>,
    val listener: OnGiftClickListener,
    val from :String
) : RecyclerView.Adapter<GiftAdapter.ShopsViewHolder>(){
    interface OnGiftClickListener{
        fun onGiftClick(id:Gift,check:Boolean)
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ShopsViewHolder {
        val v = LayoutInflater.from(mContext).inflate(
            R.layout.my_question_gift_itemview, parent, false
        )
        return ShopsViewHolder(v)
    }
    override fun onBindViewHolder(holder: ShopsViewHolder, position: Int) {
        val question = userArrayList[position]

        if (from.equals("redeem")){
            // The value goes through Double and is truncated toward zero, e.g. 12.7 displays as
            // 12.
            holder.giftprice.text = "${question.tokens.toDouble().toInt()} Tokens"
        }else{
            holder.giftprice.text = "${question.credits.toDouble().toInt()} Credits"
        }
        holder.giftlay.setOnClickListener {
            // A gift that is not yet checked gets its itemCount reset to 1 before it is reported.
            if (!question.check) {
                question.itemCount=1
            }
            // The listener sees the flag before the toggle, so false means the gift is being
            // selected.
            listener.onGiftClick(question,question.check)
            question.check = !question.check
        }
        CommonUtils.imageprogressbar(mContext, question.image, holder.gifticon)
    }

    override fun getItemCount(): Int {
        return userArrayList.size
    }
    inner class ShopsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var gifticon: ImageView = itemView.findViewById(R.id.gifticon)
        var giftlay: LinearLayout = itemView.findViewById(R.id.giftlay)
        var giftprice: TextView = itemView.findViewById(R.id.giftprice)
    }
}
