package com.telvilio.android.ui.shop.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.telvilio.android.R
import com.telvilio.android.comm_utils.Bottomsheet_dialogue
import com.telvilio.android.comm_utils.CommonUtils
import com.telvilio.android.ui.shop.model.GiftListModel.Gift

import kotlin.math.roundToInt

/**
 * Shows gifts with a count stepper. When from is "redeem", prices use tokens and the total goes to
 * listener.totalupdate. Otherwise prices use credits and the total is written into the bottom
 * sheet's total view.
 */
class GiftStorageAdapter(
    val mContext: Context,
    val userArrayList: ArrayList<Gift>,
    val listener: OnGiftStorageClickListener,
    val from: String
) : RecyclerView.Adapter<GiftStorageAdapter.ShopsViewHolder>() {
    // to inflate the layout and giving the look to our rows
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ShopsViewHolder { // inside this method we are inflating
        // the layout for each item of recycler view.
        val view: View = LayoutInflater.from(mContext).inflate(R.layout.giftstorage_itemview, parent, false)
        return ShopsViewHolder(view)
    }

    // this method is use to set the data to
    // each item of our recycler view.
    override fun onBindViewHolder(holder: ShopsViewHolder, position: Int) {
        val giftModel: Gift = userArrayList[position]
        if (from == "redeem"){
            // The subtotal is stored on the model so creditsTotal can sum every row. For example,
            // 5 tokens with itemCount 3 gives 15.0.
            giftModel.subtotal = giftModel.tokens.toDouble() * giftModel.itemCount
            holder.giftcount.text = giftModel.itemCount.toString()
            holder.giftcredit.text = "${giftModel.subtotal.roundToInt()} Tokens"
            // This sums the subtotal each item currently holds, including rows not bound yet.
            giftModel.total = creditsTotal(userArrayList)
            // toInt truncates while the row uses roundToInt, so a total of 12.6 shows as 12 here.
            listener.totalupdate(giftModel.total.toInt().toString())
        }
        else{
            giftModel.subtotal = giftModel.credits.toDouble() * giftModel.itemCount
            holder.giftcount.text = giftModel.itemCount.toString()
            holder.giftcredit.text = "${giftModel.subtotal.roundToInt()} Credits"
            giftModel.total = creditsTotal(userArrayList)
            with(Bottomsheet_dialogue) { mContext.totalcredits() }.text = giftModel.total.toInt().toString()
        }

        holder.giftmin.setOnClickListener(View.OnClickListener {
            // The count never goes below 1. At 1 the press is ignored and the listener is not
            // called.
            if (giftModel.itemCount > 1) giftModel.itemCount -=1 else return@OnClickListener
            // This row's subtotal is only recomputed on its next bind, so this total still uses
            // the old subtotal.
            giftModel.total = creditsTotal(userArrayList)
            // position is the one captured when this holder was bound.
            listener.onGiftStorageClick(position)
        })
        holder.giftplus.setOnClickListener(View.OnClickListener {
            if (from == "redeem"){
                // In redeem mode the count stops at quantity. Otherwise it has no upper limit.
                if (giftModel.quantity > giftModel.itemCount) giftModel.itemCount +=1 else return@OnClickListener
                giftModel.total = creditsTotal(userArrayList)
                listener.onGiftStorageClick(position)
            }
            else{
                giftModel.itemCount +=1
                giftModel.total = creditsTotal(userArrayList)
                listener.onGiftStorageClick(position)
            }
        })
        CommonUtils.imageprogressbar(mContext, giftModel.image, holder.gifticon)

    }


    // return the size of your list our arraylist.
    override fun getItemCount(): Int {
        return userArrayList.size
    }

    // on below line we are creating a class for our viewholder.
    // and creating variables for each view.
    inner class ShopsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        // creating variable for each view from our layout for our recycler view item.
        var gifticon: ImageView = itemView.findViewById(R.id.gimg)
        var giftmin: ImageView = itemView.findViewById(R.id.gmin)
        var giftplus: ImageView = itemView.findViewById(R.id.gplus)
        var giftcount: TextView = itemView.findViewById(R.id.gcount)
        var giftcredit: TextView = itemView.findViewById(R.id.gcredit)
    }

    // create an interface which has a method which can be their methods can be...
    // ..for a click of a position of an item of the recycler view.
    interface OnGiftStorageClickListener {
        fun onGiftStorageClick(position: Int)
        fun totalupdate(position: String)
    }

    /**
     * An empty list returns 0.0.
     */
    private fun creditsTotal(list: ArrayList<Gift>) : Double {
        var sum = 0.0
        (list.indices).forEach { sum += list[it].subtotal }
        return  sum
    }
}
