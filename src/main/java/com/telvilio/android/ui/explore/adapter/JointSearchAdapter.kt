/*
 * Adapter that inflates a row from the question shop item layout for each My_question_shop_model
 * in the list it receives. The caller supplies a SubExploresListener whose single method takes a
 * search string.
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

public class JointSearchAdapter(
    val mContext: Context,
    val userArrayList: ArrayList<My_question_shop_model>,
    val listener: SubExploresListener,
) : RecyclerView.Adapter<JointSearchAdapter.ShopsViewHolder>() {


    /**
     * Each holder resolves the image, coin, title and select_item views once, when the row is
     * inflated.
     */
    inner class ShopsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var img: ImageView
        var coin: TextView
        var title: TextView
        var select_item: LinearLayout


        init {
            img = itemView.findViewById(R.id.shop_img)
            coin = itemView.findViewById(R.id.shop_coin)
            title = itemView.findViewById(R.id.shop_title)
            select_item = itemView.findViewById(R.id.select_item)
        }
    }

    /**
     * Passing the parent with attachToRoot false applies its layout params and leaves attaching
     * the view to RecyclerView.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ShopsViewHolder {
        return ShopsViewHolder(
            LayoutInflater.from(mContext).inflate(
                R.layout.my_question_shop_itemview,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ShopsViewHolder, position: Int) {
    }

    override fun getItemCount(): Int {
        return userArrayList.size
    }

    /**
     * Callers implement searchApiQuestion to receive the search text as a String.
     */
    public interface SubExploresListener{
        fun searchApiQuestion(search: String)
    }

}
