package com.talvifen.test.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.talvifen.test.database.entity.ContentEntity
import com.telvilio.android.R

/** The chat board's messages: the user's on one side, the replies (gptOrUser 1) on the other. */
class ContentAdapter(
    val mContext: Context,
    val mList: List<ContentEntity>,
    val listner: DelChatLayoutClick
) : RecyclerView.Adapter<ContentAdapter.ContentViewHolder>() {

    interface DelChatLayoutClick {
        fun itemClick(name: String, position: String)
        fun onLongClick(view: View, position: Int)
    }

    inner class ContentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val userText = itemView.findViewById<TextView>(R.id.userText)
        val gptText = itemView.findViewById<TextView>(R.id.gptText)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContentViewHolder =
        ContentViewHolder(LayoutInflater.from(mContext).inflate(R.layout.chat_content_item, parent, false))

    override fun onBindViewHolder(holder: ContentViewHolder, position: Int) {
        val item = mList[position]
        val text = if (item.gptOrUser == 1) holder.gptText else holder.userText
        holder.gptText.visibility = if (item.gptOrUser == 1) View.VISIBLE else View.GONE
        holder.userText.visibility = if (item.gptOrUser == 1) View.GONE else View.VISIBLE
        text.text = item.content
        text.setOnClickListener { listner.itemClick(item.content, position.toString()) }
        text.setOnLongClickListener { listner.onLongClick(it, position); true }
    }

    override fun getItemCount(): Int = mList.size
}
