/*
 * Displays rank history entries in a RecyclerView, one row per Data item. onCreateViewHolder
 * inflates the row layout, RankViewHolder looks up its two text views once, and onBindViewHolder
 * fills them from the item at that position. The list is fixed at construction and this adapter
 * never changes it.
 */
package com.telvilio.android.ui.profile.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.telvilio.android.R
import com.telvilio.android.comm_utils.CommonUtils
import com.telvilio.android.ui.onboarding.model.rankHistory.Data

class RankHistoryAdapter(val mContext: Context, val mList: List<Data>) :
    RecyclerView.Adapter<RankHistoryAdapter.RankViewHolder>() {

    inner class RankViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val rankname: TextView = itemView.findViewById(R.id.rankname)
        val rank: TextView = itemView.findViewById(R.id.rank)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RankViewHolder {
        return RankViewHolder(
            LayoutInflater.from(mContext).inflate(R.layout.ranked_list_itemview, parent, false)
        )
    }

    override fun onBindViewHolder(holder: RankViewHolder, position: Int) {
        holder.rankname.text = mList[position].rank

        // Only a current_rank of exactly 1 marks the row as current; any other value falls through
        // to the date branch.
        if (mList[position].current_rank == 1) {
            holder.rank.text = "Current Rank"
            holder.rank.setTextColor(Color.parseColor("#035219"))
        } else {
            // An empty rank_date gives a blank label. The text and colour are still set because a
            // recycled row would otherwise keep the previous item's values.
            if (mList[position].rank_date != "") {
                holder.rank.text = CommonUtils.getDateFormate(mList[position].rank_date)
                holder.rank.setTextColor(ContextCompat.getColor(mContext, R.color.darkgrey))
            } else {
                holder.rank.text = ""
                holder.rank.setTextColor(ContextCompat.getColor(mContext, R.color.darkgrey))
            }
        }
    }

    override fun getItemCount(): Int {
        return mList.size
    }
}
