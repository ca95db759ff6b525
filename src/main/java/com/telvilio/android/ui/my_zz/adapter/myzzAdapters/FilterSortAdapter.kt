/*
 * Shows filter or sort options as a tappable list of titles from (id, label) pairs and reports the
 * tapped option to a listener. Each row shows the pair's second value, and a tap hands back both
 * values plus the adapter's isFilter flag, so one listener can serve both a filter list and a sort
 * list.
 */
package com.telvilio.android.ui.my_zz.adapter.myzzAdapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.telvilio.android.R

import kotlin.Pair

/**
 * Each pair is read as (id, label), and isFilter is set once for the whole list.
 */
class FilterSortAdapter(val mContext:Context,val mList:List<Pair<String,String>>,
                        val listner:OnItemClickListener,val isFilter:Boolean):RecyclerView.Adapter<FilterSortAdapter.IntrestListViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IntrestListViewHolder {
        var v: View = LayoutInflater.from(mContext).inflate(R.layout.filtersort_list_itemview,parent,false)
        return IntrestListViewHolder(v)
    }

    override fun onBindViewHolder(holder: IntrestListViewHolder, position: Int) {
        holder.mTitle.setText(mList[position].second)
        holder.mTitle.setOnClickListener {
            // The label comes before the id here, the reverse of the pair, so Pair("7", "Newest")
            // arrives as itemClick("Newest", "7", isFilter).
            listner.itemClick(mList[position].second,mList[position].first,isFilter)
        }
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    class IntrestListViewHolder(itemView: View):RecyclerView.ViewHolder(itemView){
        val mTitle= itemView.findViewById<TextView>(R.id.tvTitle)
        val z11IV= itemView.findViewById<ImageView>(R.id.z11IV)
    }

    /**
     * This is the adapter's only way to report a choice, and it gets the label, the id and the
     * list's filter flag.
     */
    interface OnItemClickListener{
        fun itemClick(name: String, id: String,isFilter:Boolean)
    }
}
