/*
 * Backs a list of recorded entries, with rows inflated from live_record_itemview. Each bind wires
 * the view at R.id.live to recordCliked, and row 0 also gets a nested comment RecyclerView. That
 * nested list is rebuilt on every bind of row 0 with a fresh LinearLayoutManager and a
 * CommentAdapter over two fixed Comment_model entries, sharing the adapter-wide view pool. The
 * item count is the size of userArrayList.
 */
package com.telvilio.android.ui.explore.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.telvilio.android.R
import com.telvilio.android.ui.explore.model.Comment_model
import com.telvilio.android.ui.explore.model.Recorded_detail_model

import java.util.ArrayList

/**
 * The holder type argument is declared nullable, while the overrides below take and return the
 * non-null holder.
 */
class RecorderDetailsAdapter(var mContext: Context, val userArrayList: ArrayList<Recorded_detail_model>, val listener: OnItemClickListener) : RecyclerView.Adapter<RecorderDetailsAdapter.RecorderDetailsViewViewHolder?>() {
    private val viewPool = RecyclerView.RecycledViewPool()
    inner class RecorderDetailsViewViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var imgView_icon: ImageView = itemView.findViewById(R.id.img)
        var textView_live: ImageView = itemView.findViewById(R.id.live)
        var recyclerView: RecyclerView
        var comment_section: RelativeLayout

        init {
            recyclerView = itemView.findViewById(R.id.recycler_view_comment)
            comment_section = itemView.findViewById(R.id.comment_section)
        }
    }

    interface OnItemClickListener {
        /**
         * No position or item is passed, so a tap on any row triggers the same call.
         */
        fun recordCliked()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecorderDetailsViewViewHolder {
        return RecorderDetailsViewViewHolder(LayoutInflater.from(mContext).inflate(R.layout.live_record_itemview, parent, false))
    }

    override fun onBindViewHolder(holder: RecorderDetailsViewViewHolder, position: Int) {
        val recorded_detail_model = userArrayList[position]
        holder.textView_live.setOnClickListener { listener.recordCliked() }
        // Only row 0 builds a nested comment list. Its comment section is shown; other rows hide
        // the section and clear the list.
        if (position == 0) {
            holder.comment_section.visibility = View.VISIBLE
            // A new layout manager is made on each bind because one LinearLayoutManager can be
            // attached to only one RecyclerView at a time.
            val layoutManager = LinearLayoutManager(holder.recyclerView.context, RecyclerView.VERTICAL, false)
            layoutManager.initialPrefetchItemCount = 4
            val _detail_model = Comment_model()
            _detail_model.setDescription("Supreme Zudge")
            _detail_model.setTitle("Lorem Ipsum is simpl the printing and type setting indust Ipsum ")
            val userArrayList = ArrayList<Comment_model>()
            userArrayList.add(_detail_model)
            // The same object is added twice, so the nested list shows two identical comments.
            userArrayList.add(_detail_model)
            val subItemAdapter = CommentAdapter(mContext, userArrayList)
            val recyclerView = holder.recyclerView
            recyclerView.layoutManager = layoutManager
            recyclerView.adapter = subItemAdapter
            recyclerView.setRecycledViewPool(viewPool)
        } else {
            holder.comment_section.visibility = View.GONE
            // Needed because holders are recycled: one that last showed row 0 may be rebound here,
            // and clearing the adapter releases its nested rows.
            holder.recyclerView.adapter = null
        }
    }

    override fun getItemCount(): Int {
        return userArrayList.size
    }
}
