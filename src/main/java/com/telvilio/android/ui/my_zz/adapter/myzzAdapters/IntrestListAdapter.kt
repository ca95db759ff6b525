/*
 * Shows category rows with checkboxes and keeps the chosen categories in one list that lives as
 * long as the adapter. Binding a row whose isInterested is "1" selects that category in advance.
 * Each check or uncheck then adds it to or removes it from the same list. After every change the
 * whole current selection goes to the listener, which never gets one item on its own.
 */
package com.telvilio.android.ui.my_zz.adapter.myzzAdapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.telvilio.android.R
import com.telvilio.android.ui.zudge.model.questionCategory.CategoryItem

class IntrestListAdapter(val mContext:Context,val mList:MutableList<CategoryItem>,
                         val listner:OnCheckBoxClickListener):RecyclerView.Adapter<IntrestListAdapter.IntrestListViewHolder>() {
    /**
     * Membership is tested with contains and remove, so it follows how CategoryItem defines
     * equality.
     */
    var mSelectedList = ArrayList<CategoryItem>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IntrestListViewHolder {
        var v: View = LayoutInflater.from(mContext).inflate(R.layout.intrest_list_itemview,parent,false)
        return IntrestListViewHolder(v)
    }

    override fun onBindViewHolder(holder: IntrestListViewHolder, position: Int) {
        val categoryItem = mList[position]
        holder.mTitle.setText(categoryItem.name)

        // The contains check stops a row that binds again on scroll from adding its category
        // twice, and because this runs while binding, the listener can be told as rows scroll into
        // view.
        if (categoryItem.isInterested == "1" && !mSelectedList.contains(categoryItem)) {
            mSelectedList.add(mList[position])
            listner.catergoryclick(mSelectedList)
        }
        // The checked state is set again on each bind because a recycled view keeps the previous
        // row's checkbox state.
        holder.mcheckBox.isChecked = mSelectedList.contains(categoryItem)


        holder.mcheckBox.setOnClickListener {

            // By the time the click listener runs, the checkbox has already toggled, so isChecked
            // is the new state the user just chose.
            if (holder.mcheckBox.isChecked) {
                mSelectedList.add(mList[position])
                listner.catergoryclick(mSelectedList)
            } else
            {
                mSelectedList.remove(mList[position])
                listner.catergoryclick(mSelectedList)
            }
        }

    }

    override fun getItemCount(): Int {
        return mList.size
    }

    inner class IntrestListViewHolder(itemView: View):RecyclerView.ViewHolder(itemView){
        val mTitle= itemView.findViewById<TextView>(R.id.tvTitle)
        val mcheckBox=itemView.findViewById<CheckBox>(R.id.checkBox)
    }

    interface OnCheckBoxClickListener{
        fun catergoryclick(mList:List<CategoryItem>)
    }
}
