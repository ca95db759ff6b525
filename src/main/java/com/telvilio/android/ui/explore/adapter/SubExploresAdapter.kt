/*
 * Supplies rows for a shop-style list. Each row is inflated from my_question_shop_itemview, and
 * its image, coin, title and select_item views are found once when the holder is created. The
 * number of rows equals the size of userArrayList. Binding leaves the inflated views as the layout
 * defines them.
 */
package com.telvilio.android.ui.explore.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.telvilio.android.R
import com.telvilio.android.ui.question.model.My_question_shop_model

import java.util.ArrayList

class SubExploresAdapter(val mContext: Context, val userArrayList: ArrayList<My_question_shop_model>, val listener: SubExploresListener) : RecyclerView.Adapter<SubExploresAdapter.ShopsViewHolder>() {

    interface SubExploresListener {
        fun searchapi(search: String)
    }

    /**
     * The lookups run in property initialisers that expect non-null views, so an id missing from
     * the layout fails when the holder is built rather than later.
     */
    inner class ShopsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var img: ImageView = itemView.findViewById(R.id.shop_img)
        var coin: TextView = itemView.findViewById(R.id.shop_coin)
        var title: TextView = itemView.findViewById(R.id.shop_title)
        var select_item: LinearLayout = itemView.findViewById(R.id.select_item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ShopsViewHolder {
        return ShopsViewHolder(LayoutInflater.from(mContext).inflate(R.layout.my_question_shop_itemview, parent, false))
    }

    override fun getItemCount(): Int {
        return userArrayList.size
    }

    override fun onBindViewHolder(holder: ShopsViewHolder, position: Int) {

    }


}
