/*
 * Shows saved interests as a list of chips, one for each Interest, with the chip's text set to its
 * name. It has no click handling and no selection state, so changes to mList appear only once the
 * owner notifies the adapter.
 */
package com.telvilio.android.ui.my_zz.adapter.myzzAdapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.chip.Chip
import com.telvilio.android.R
import com.telvilio.android.ui.my_zz.model.myzzModel.intrestListModel.Interest

/**
 * Chips are read-only here, and no listener is taken.
 */
class IntrestSaveListAdapter(val mContext:Context,val mList:MutableList<Interest>
                              ):RecyclerView.Adapter<IntrestSaveListAdapter.IntrestListViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IntrestListViewHolder {
        var v: View = LayoutInflater.from(mContext).inflate(R.layout.intrest_save_list_itemview,parent,false)
        return IntrestListViewHolder(v)
    }

    override fun onBindViewHolder(holder: IntrestListViewHolder, position: Int) {
        holder.mTitle.setText(mList[position].name)

    }

    override fun getItemCount(): Int {
        return mList.size
    }

    inner class IntrestListViewHolder(itemView: View):RecyclerView.ViewHolder(itemView){
        /**
         * The title view is a Material Chip, so the name is drawn with chip styling.
         */
        val mTitle= itemView.findViewById<Chip>(R.id.chipTitle)

    }
}
