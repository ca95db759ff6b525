/*
 * RecyclerView adapter that shows one row per entry of userArrayList, each inflated from
 * zudge_page_6_itemview. The name shown in a row is a fixed string picked by the row's position,
 * not taken from the model. Each holder looks up its TextView once, and binding then only sets its
 * text.
 */
package com.telvilio.android.ui.my_zz.adapter.zudgeAdapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.telvilio.android.R
import com.telvilio.android.ui.my_zz.model.zudgeModel.Zudge_24_model

import java.util.ArrayList

class Zudge24HoursAdapter(
    var mContext: Context, val userArrayList: ArrayList<Zudge_24_model>
) : RecyclerView.Adapter<Zudge24HoursAdapter.Zudge24HoursViewHolder>() {


    inner class Zudge24HoursViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        var title = itemView.findViewById<View>(R.id.tvUserName) as TextView

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Zudge24HoursViewHolder {
        val view =
            LayoutInflater.from(mContext).inflate(R.layout.zudge_page_6_itemview, parent, false)
        return Zudge24HoursViewHolder(view)
    }

    override fun onBindViewHolder(holder: Zudge24HoursViewHolder, position: Int) {
        val model = userArrayList[position]

        // Fixed sample names chosen by position; the model isn't shown yet.
        when(position){
            // Positions start at 0, so row 0 and every row from 3 onward fall to the else branch
            // and show Rehanan. Only rows 1 and 2 differ.
            1 -> holder.title.text = "Mark"
            2 -> holder.title.text = "Jess"

            else ->holder.title.text = "Rehanan"
        }


    }

    override fun getItemCount(): Int {
        // The row count follows the list size, so an empty list shows no rows and onBindViewHolder
        // is not called.
        return userArrayList.size
    }
}
