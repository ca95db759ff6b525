/*
 * Backs a list of live entries. Each row is inflated from live_itemview, and its views are looked
 * up once in the holder. Each bind attaches a click handler on the live view that reports to the
 * listener. Row 0 also hosts a nested RecyclerView of comments, built on every bind from two fixed
 * Comment_model entries and a CommentAdapter. The nested lists draw their holders from one pool
 * owned by the adapter, and the row count comes straight from userArrayList.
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
import com.telvilio.android.ui.explore.model.Comment_model
import com.telvilio.android.ui.explore.model.Live_detail_model

import java.util.ArrayList

class LiveDetailsAdapter(var mContext: Context, var userArrayList: ArrayList<Live_detail_model>, val listener: OnItemClickListener) : RecyclerView.Adapter<LiveDetailsAdapter.LiveDetailsViewHolder>() {
    /**
     * One pool per adapter instance, handed to each nested comment list so inner holders can be
     * reused between them instead of each list keeping its own.
     */
    private val viewPool = RecyclerView.RecycledViewPool()

    /**
     * The callback takes no arguments, so the receiver cannot tell which row's live view was
     * tapped.
     */
    interface OnItemClickListener {
        fun liveCliked()
    }

    inner class LiveDetailsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var imgView_icon: ImageView = itemView.findViewById(R.id.img)
        var textView_live: TextView = itemView.findViewById(R.id.live)
        var recyclerView: RecyclerView
        var comment_section: RelativeLayout

        init {

            recyclerView = itemView.findViewById(R.id.recycler_view_comment)
            comment_section = itemView.findViewById(R.id.comment_section)
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LiveDetailsViewHolder {
        return LiveDetailsViewHolder(LayoutInflater.from(mContext).inflate(R.layout.live_itemview, parent, false))
    }

    override fun onBindViewHolder(holder: LiveDetailsViewHolder, position: Int) {
        val live_detail_model = userArrayList[position]
        // Set on every bind, replacing the handler left from the holder's previous position.
        holder.textView_live.setOnClickListener { listener.liveCliked() }
        // Only the first row fills its nested comment list and shows its comment section; other
        // rows hide the section and drop any nested list left from an earlier bind.
        if (position == 0) {
            holder.comment_section.visibility = View.VISIBLE
            val layoutManager = LinearLayoutManager(holder.recyclerView.context, RecyclerView.VERTICAL, false)
            // Lets the outer list's prefetch lay out up to four inner rows ahead when the nested
            // list is about to scroll in; the list built here has two.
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
        } else {
            holder.comment_section.visibility = View.GONE
            holder.recyclerView.adapter = null
        }
    }

    override fun getItemCount(): Int {
        return userArrayList.size
    }
}
