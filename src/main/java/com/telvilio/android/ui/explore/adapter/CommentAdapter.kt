/*
 * Shows each Comment_model's title in a row and gives the first row a background color different
 * from the rest. Each row's dots icon opens the shared bottom sheet. The list is read at bind
 * time, so later edits to userArrayList appear only after the adapter is notified.
 */
package com.telvilio.android.ui.explore.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.telvilio.android.R
import com.telvilio.android.comm_utils.Bottomsheet_dialogue
import com.telvilio.android.ui.explore.model.Comment_model

public class CommentAdapter(
    var mContext: Context,
    var userArrayList: ArrayList<Comment_model>
    ) : RecyclerView.Adapter<CommentAdapter.CommentViewHolder>() {

    /**
     * Resolves the icon, text, divider view and dots once per inflated row.
     */
    inner class CommentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var imgView_icon: ImageView
        var txtView_description: TextView
        var views: View
        var comment_dots: ImageView

        init {
            imgView_icon=itemView.findViewById(R.id.img)
            txtView_description=itemView.findViewById(R.id.text1)
            views=itemView.findViewById(R.id.view6)
            comment_dots=itemView.findViewById(R.id.comment_dots)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommentViewHolder {
        return CommentViewHolder(
            LayoutInflater.from(mContext).inflate(
                R.layout.explore_comment_itemview_extend,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: CommentViewHolder, position: Int) {
        val selectedChoice = userArrayList.get(position)
        holder.txtView_description.setText(selectedChoice.getTitle())
        // Both branches set a color, so a recycled holder that was at row 0 does not keep its
        // first-row background.
        if (position==0){
            holder.views.setBackgroundColor(Color.parseColor("#EAE7E7"))
        }else{
            holder.views.setBackgroundColor(Color.parseColor("#FFFFFF"))
        }
        holder.comment_dots.setOnClickListener {
            // This is the same bottom sheet call as in the explore rows, and nothing about the
            // tapped comment is passed to it.
            with(Bottomsheet_dialogue) { mContext.bottomsheet_dialogue() }
        }
    }

    /**
     * The count follows the list passed in; an empty list gives no rows.
     */
    override fun getItemCount(): Int {
        return userArrayList.size
    }

}
