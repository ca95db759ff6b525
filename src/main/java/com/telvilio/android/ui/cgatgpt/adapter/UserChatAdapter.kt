/*
 * Shows each TitlesList entry as a row whose text is its title. Tapping a row's layout reports
 * that entry's id and uniqueNo, as strings, to the supplied listener.
 */
package com.telvilio.android.ui.cgatgpt.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.telvilio.android.R
import com.telvilio.android.TitlesList

class UserChatAdapter(
    val mContext: Context,
    val mList: List<TitlesList>,
    val listner: OnItemClickListener
) :
    RecyclerView.Adapter<UserChatAdapter.IntrestListViewHolder>() {


    inner class IntrestListViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        val title_id = itemView.findViewById<TextView>(R.id.title_id)
        val layout = itemView.findViewById<LinearLayout>(R.id.layout)
    }

    interface OnItemClickListener {
        fun onItemSelected(mList: ArrayList<TitlesList>?)
        fun itemClick(name: String, position: String)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IntrestListViewHolder {
        // Passing parent with attachToRoot false gives the row the parent's layout params but
        // leaves attaching it to RecyclerView.
        val binding = LayoutInflater.from(mContext)
            .inflate(R.layout.chat_tutle_item, parent, false)
        return IntrestListViewHolder(binding)
    }

    override fun onBindViewHolder(holder: IntrestListViewHolder, position: Int) {
        holder.title_id.text = mList[position].title
        holder.layout.setOnClickListener {
            // The id is passed as name and uniqueNo as position. The lambda indexes mList with the
            // position from bind time, so it reads whatever entry sits there at click time.
            listner.itemClick(
                mList[position].id.toString(),
                mList[position].uniqueNo.toString()
            )
        }
    }

    override fun getItemCount(): Int {
        // An empty list shows no rows.
        return mList.size
    }


}
