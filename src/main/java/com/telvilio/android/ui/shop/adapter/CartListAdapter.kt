/*
 * Shows the shopping cart as a RecyclerView list and lets the user change quantities or remove
 * items from each row. Each bind recomputes the row's token subtotal and fills in the unit prices
 * and available stock. The minus, plus and cross buttons change the shared Cart object in place
 * and report the new state through OnCartListClickListener.onitemclick. Binding the final row also
 * calls updatetotal with the whole list, which the caller owns and may change.
 */
package com.telvilio.android.ui.shop.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.telvilio.android.R
import com.telvilio.android.comm_utils.CommonUtils
import com.telvilio.android.ui.shop.model.CartList.Cart

import java.util.ArrayList

class CartListAdapter(
    val mContext: Context,
    val userArrayList: ArrayList<Cart>,
    val listener: OnCartListClickListener

) : RecyclerView.Adapter<CartListAdapter.ShopsViewHolder>(){
    interface OnCartListClickListener{
        /**
         * Receives the product id, the new quantity, a delete id, the bound position and the whole
         * list; only the cross button fills delete_cart_id, with the cart id.
         */
        fun onitemclick(product:Int,qty:Int,delete_cart_id:String,position:Int,userArrayList: ArrayList<Cart>)
        /**
         * Called with the full list each time the last row is bound, so the caller can recompute
         * totals.
         */
        fun updatetotal(userArrayList: ArrayList<Cart>)
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ShopsViewHolder {
        val v = LayoutInflater.from(mContext).inflate(
            R.layout.cartstorage_itemview, parent, false
        )
        return ShopsViewHolder(v)
    }
    override fun onBindViewHolder(holder: ShopsViewHolder, position: Int) {
        val cart = userArrayList[position]
        // The subtotal is stored back on the Cart so the list carries current values, e.g. qty 3
        // at 20 tokens per unit gives 60.
        cart.subTotal=cart.qty*cart.product.token_price_per_unit
        holder.giftcount.text=cart.qty.toString()
        holder.productcredit.text="SubTotal: "+cart.subTotal+" Tokens"
        holder.producttitle.text=cart.product.item_id.toString()
        holder.carttoken.text="Price: "+cart.product.token_price_per_unit+" Tokens"
        holder.cartcredit.text="Price: "+cart.product.credit_price_per_unit+" Credits"
        holder.cartqty.text="Quantity: "+cart.product.qty_available

        // A zero credit price hides the credit line, while the token price line always shows.
        if (cart.product.credit_price_per_unit==0){
            holder.cartcredit.visibility=View.GONE
        }else{
            holder.cartcredit.visibility=View.VISIBLE
        }

        holder.giftmin.setOnClickListener {
            // Minus stops at 1, so the only way to remove an item is the cross button.
            if (cart.qty>1){
                cart.qty = cart.qty-1
                cart.subTotal=cart.qty*cart.product.token_price_per_unit
                holder.giftcount.text=cart.qty.toString()
                holder.productcredit.text="SubTotal: "+cart.subTotal+" Tokens"
                listener.onitemclick(cart.product.id,cart.qty,"",position,userArrayList)
            }
        }
        holder.giftplus.setOnClickListener {
            // Plus is allowed only while the quantity is below stock, e.g. with 5 available and
            // qty 5, the tap shows a toast and changes nothing.
            if (cart.product.qty_available>cart.qty){
                cart.qty++
                cart.subTotal=cart.qty*cart.product.token_price_per_unit
                holder.giftcount.text=cart.qty.toString()
                holder.productcredit.text="SubTotal: "+cart.subTotal+" Tokens"
                listener.onitemclick(cart.product.id,cart.qty,"",position,userArrayList)
            }else{
                CommonUtils.showToast(mContext,"Not Enough Quantity")
            }
        }
        holder.crossbtn.setOnClickListener {
            listener.onitemclick(cart.product.id,cart.qty,cart.id.toString(),position,userArrayList)
        }
        CommonUtils.imageprogressbar(mContext, cart.product.thumbnail, holder.gifticon)
        // Runs only when the final row binds, so it can fire again whenever that row is rebound
        // after scrolling.
        if (position==userArrayList.size-1){
            listener.updatetotal(userArrayList)
        }
    }

    override fun getItemCount(): Int {
        return userArrayList.size
    }
    inner class ShopsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var gifticon: ImageView = itemView.findViewById(R.id.gimg)
        var crossbtn: ImageView = itemView.findViewById(R.id.crossbtn)
        var giftmin: ImageView = itemView.findViewById(R.id.gmin)
        var giftplus: ImageView = itemView.findViewById(R.id.gplus)
        var cartcredit: TextView = itemView.findViewById(R.id.cartcredits)
        var cartqty: TextView = itemView.findViewById(R.id.cartqty)
        var carttoken: TextView = itemView.findViewById(R.id.carttoken)
        var producttitle: TextView = itemView.findViewById(R.id.producttitle)
        var giftcount: TextView = itemView.findViewById(R.id.gcount)
        var productcredit: TextView = itemView.findViewById(R.id.productcredit)
    }
}
