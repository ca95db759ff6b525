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
import com.telvilio.android.ui.shop.model.ProductListmodel.Product

import kotlin.math.roundToInt

/**
 * Lists shop products. The select click reports the product id, not the adapter position.
 */
class ShopsAdapter(
    val mContext: Context,
    val userArrayList: ArrayList<Product>,
    val listener: OnShopClickListener
) : RecyclerView.Adapter<ShopsAdapter.ShopsViewHolder>() {
    // to inflate the layout and giving the look to our rows
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ShopsViewHolder {
        // inside this method we are inflating
        // the layout for each item of recycler view.
        val view: View = LayoutInflater.from(mContext).inflate(R.layout.my_question_shop_itemview, parent, false)
        return ShopsViewHolder(view)
    }

    // this method is use to set the data to
    // each item of our recycler view.
    override fun onBindViewHolder(holder: ShopsViewHolder, position: Int) {
        val shopsModel: Product = userArrayList[position]
        holder.title.text = shopsModel.item_id
        holder.coin.text = "Price: ${shopsModel.token_price_per_unit.roundToInt()} Tokens"
        // Credits are hidden when the credit price rounds to 0. For example, 0.4 hides the row
        // while 0.5 rounds to 1 and shows it. Both branches set visibility because holders are
        // recycled.
        if (shopsModel.credit_price_per_unit.roundToInt() == 0){
            holder.credit.visibility = View.GONE
        }
        else{
            holder.credit.visibility = View.VISIBLE
        }
        // The text is set even when the view is hidden.
        holder.credit.text = "Price: ${shopsModel.credit_price_per_unit.roundToInt()} Credits"
        holder.qty.text = "Quantity: ${shopsModel.qty_available}"
        CommonUtils.imageprogressbar(mContext, shopsModel.thumbnail, holder.img)
        // Items whose item_type is "2" get no select button, so they cannot be chosen from this
        // list.
        if  (shopsModel.item_type =="2") holder.selectitem.visibility = View.GONE else holder.selectitem.visibility = View.VISIBLE
        holder.selectitem.setOnClickListener(View.OnClickListener {
            // This passes the id of the product bound to this holder at bind time.
            listener.onShopClick(shopsModel.id)
        })
    }

    // return the size of your list our arraylist.
    override fun getItemCount(): Int {
        return userArrayList.size
    }

    // on below line we are creating a class for our viewholder.
    // and creating variables for each view.
    inner class ShopsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        // creating variable for each view from our layout for our recycler view item.
        var img: ImageView = itemView.findViewById(R.id.shop_img)
        var coin: TextView = itemView.findViewById(R.id.shop_coin)
        var title: TextView = itemView.findViewById(R.id.shop_title)
        var credit: TextView = itemView.findViewById(R.id.shop_credits)
        var selectitem: LinearLayout = itemView.findViewById(R.id.select_item)
        var qty: TextView = itemView.findViewById(R.id.shop_qty)
    }

    // create an interface which has a method which can be their methods can be...
    // ..for a click of a position of an item of the recycler view.
    interface OnShopClickListener {
        fun onShopClick(id: Int)
    }
}
