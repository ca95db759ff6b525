/*
 * Shows one row per SupportModel in userArrayList, using the support_itemview layout. Each row has
 * two tap targets. Tapping the text runs support() on the context with Bottomsheet_dialogue as
 * receiver. Tapping the title calls the host's OnItemClickListener.
 */
package com.telvilio.android.Support.Adapterview

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.telvilio.android.R
import com.telvilio.android.Support.Model.SupportModel
import com.telvilio.android.comm_utils.Bottomsheet_dialogue

class SupportAdapterview(
    val mContext: Context,
    val userArrayList: ArrayList<SupportModel>,
    val listener: OnItemClickListener
) : RecyclerView.Adapter<SupportAdapterview.SupportViewHolder>() {
    /**
     * attachToRoot is false because RecyclerView attaches the row itself, while passing parent
     * still lets the XML layout params apply.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SupportViewHolder {
         return SupportViewHolder(
             LayoutInflater.from(mContext).inflate(R.layout.support_itemview, parent, false)
         )

    }

    /**
     * Only click handlers are set here, and setOnClickListener replaces any handler left on a
     * recycled holder.
     */
    override fun onBindViewHolder(holder: SupportViewHolder, position: Int) {
        val supportModel = userArrayList[position]

        holder.support_text.setOnClickListener {

            // apply makes Bottomsheet_dialogue the receiver in scope for the support() call on
            // mContext.
            Bottomsheet_dialogue.apply { mContext.support() }
        }

        holder.support_title.setOnClickListener {
            listener.showChatClick()
        }

    }

    /**
     * The count follows the live list, so an empty list shows no rows, and later changes need a
     * notify call to appear.
     */
    override fun getItemCount(): Int {
        return userArrayList.size
    }

    /**
     * Both views are looked up once per holder, not on every bind.
     */
    inner class SupportViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var support_text: TextView
        var support_title: TextView

        init {

            support_text = itemView.findViewById(R.id.support_text)
            support_title=itemView.findViewById(R.id.sopportTitle)

        }
    }

    /**
     * showChatClick gets no position, so the host cannot tell which row's title was tapped.
     */
    interface OnItemClickListener {

        fun showChatClick()

    }
}
