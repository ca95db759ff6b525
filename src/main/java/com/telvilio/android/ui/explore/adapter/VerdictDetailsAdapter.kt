/*
 * Lists verdict entries, showing each item's title in the text1 view of explore_comment_itemview.
 * Tapping a row's dots icon opens a bottom sheet. The row at index 1 also hosts a nested comment
 * RecyclerView, rebuilt on each bind with a new LinearLayoutManager and a CommentAdapter over two
 * fixed Comment_model entries, using a view pool held by the adapter. There is no click listener
 * parameter; the bottom sheet is opened directly with the adapter's context.
 */
package com.telvilio.android.ui.explore.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.telvilio.android.R
import com.telvilio.android.comm_utils.Bottomsheet_dialogue
import com.telvilio.android.ui.explore.model.Comment_model
import com.telvilio.android.ui.explore.model.Explore_personal_details_model

import java.util.ArrayList

class VerdictDetailsAdapter(var mContext: Context, var userArrayList: ArrayList<Explore_personal_details_model>) : RecyclerView.Adapter<VerdictDetailsAdapter.VerdictDetailsViewHolder>() {
    /**
     * Shared by every nested comment list this adapter builds, so inner holders can move between
     * them.
     */
    private val viewPool = RecyclerView.RecycledViewPool()
    inner class VerdictDetailsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var imgView_icon: ImageView = itemView.findViewById(R.id.img)
        var txtView_description: TextView = itemView.findViewById(R.id.text1)
        var recyclerView: RecyclerView
        var comment_section: RelativeLayout
        var explore_comment_dotes: ImageView

        init {
            recyclerView = itemView.findViewById(R.id.recycler_view_comment)
            comment_section = itemView.findViewById(R.id.comment_section)
            explore_comment_dotes = itemView.findViewById(R.id.explore_comment_dotes)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VerdictDetailsViewHolder {
        return VerdictDetailsViewHolder(LayoutInflater.from(mContext).inflate(R.layout.explore_comment_itemview, parent, false))
    }

    override fun onBindViewHolder(holder: VerdictDetailsViewHolder, position: Int) {
        val explore_personal_details_model = userArrayList[position]
        holder.txtView_description.text = explore_personal_details_model.title
        // with brings Bottomsheet_dialogue's members into scope so its bottomsheet_dialogue
        // extension can be called on mContext; the sheet is built from the adapter's context, not
        // the clicked view's.
        holder.explore_comment_dotes.setOnClickListener { with(Bottomsheet_dialogue) { mContext.bottomsheet_dialogue() } }
        // In this adapter the nested comments go on the second row (index 1), not the first. The
        // comment section is shown on that row and hidden on every other row.
        holder.comment_section.visibility = if (position == 1) View.VISIBLE else View.GONE
        // Unlike the other two adapters, rows other than 1 do not clear the nested adapter; a
        // recycled holder keeps it, but the section is hidden with GONE so it is not drawn.
        if (position == 1) {
            val layoutManager = LinearLayoutManager(holder.recyclerView.context, RecyclerView.VERTICAL, false)
            layoutManager.initialPrefetchItemCount = 4
            val _detail_model = Comment_model()
            _detail_model.setDescription("Supreme Zudge")
            _detail_model.setTitle("Lorem Ipsum is simpl the printing and type setting indust Ipsum ")
            val userArrayList = ArrayList<Comment_model>()
            userArrayList.add(_detail_model)
            userArrayList.add(_detail_model)
            val subItemAdapter = CommentAdapter(mContext, userArrayList)
            val recyclerView = holder.recyclerView
            recyclerView.layoutManager = layoutManager
            recyclerView.adapter = subItemAdapter
            recyclerView.setRecycledViewPool(viewPool)
        }
    }

    override fun getItemCount(): Int {
        return userArrayList.size
    }
}
