/*
 * Shows a row of gift icons with their quantities and reports taps through
 * InstantGiftClickListener. The from flag selects the mode. When it is true, a gift with no
 * quantity left is hidden and taps do nothing. When it is false, the quantity area is hidden and
 * each tap sends one unit to the listener. The tap also lowers that Gift's quantity in place, so
 * the lower count stays across rebinds.
 */
package com.telvilio.android.ui.liveChat

import android.app.Activity
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.telvilio.android.R
import com.telvilio.android.comm_utils.CommonUtils
import com.telvilio.android.ui.shop.model.GiftListModel.Gift

class InstantGiftAdapter(
    var mContext: Activity,
    val mList: List<Gift>, var from: Boolean, val listener: InstantGiftClickListener,val fromAudiences: String
) : RecyclerView.Adapter<InstantGiftAdapter.InstantGifts>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InstantGifts {
        val view: View = LayoutInflater.from(mContext).inflate(R.layout.instantgift_itemview, parent, false)
        return InstantGifts(view)
    }

    override fun onBindViewHolder(holder: InstantGifts, position: Int) {

        val item=mList[position]
        holder.itemcount.setText(item.quantity.toString())
        Log.d("ddsddsd", "---$from--"+item.quantity)
        // For example, quantity 0 hides giftlay, itemlay and the icon, which leaves nothing to
        // tap, while quantity 3 shows all three.
        if(from){
            if(item.quantity >0){
                holder.giftlay.visibility=View.VISIBLE
                holder.itemlay.visibility=View.VISIBLE
                holder.roseicon.visibility=View.VISIBLE
            }else{
                holder.giftlay.visibility=View.GONE
                holder.itemlay.visibility=View.GONE
                holder.roseicon.visibility=View.GONE
            }
        }else{
            holder.itemlay.visibility=View.GONE
        }

        CommonUtils.imageprogressbar(mContext,item.image,holder.roseicon)

        // The listener is called before the decrement, so it sees the old quantity. The position
        // it gets is the one captured at bind time.
        holder.roseicon.setOnClickListener(View.OnClickListener {

            if(!from){
                listener.clickitem(position,item.gift_type,1,item.image,holder)
                item.quantity=item.quantity-1
                holder.itemcount.setText(item.quantity.toString())
            }

        })
    }







    class InstantGifts(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val roselay: FrameLayout = itemView.findViewById(R.id.roselay)
        val roseicon: ImageView= itemView.findViewById(R.id.roseicon)
        val itemcount: TextView= itemView.findViewById(R.id.itemcount)
        val itemlay: ConstraintLayout = itemView.findViewById(R.id.itemlay)
        val giftlay: ConstraintLayout= itemView.findViewById(R.id.giftlay)

    }

    override fun getItemCount(): Int {

        return mList.size
    }

    /**
     * giftQty is always 1 from this adapter. The holder is passed so the listener can work with
     * the tapped row's views.
     */
    interface InstantGiftClickListener{
        fun clickitem(position: Int,giftType: Int,giftQty: Int,image:String,holder: InstantGifts)
    }
}
