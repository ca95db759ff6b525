package com.talvifen.test.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.telvilio.android.HistoryList
import com.telvilio.android.R

/** A past conversation's messages: the user's (type "0") on one side, the replies on the other. */
class ChatwithoutitelAdapter(
    val mContext: Context,
    val mList: List<HistoryList>,
    val listner: DelChatLayoutClick
) : RecyclerView.Adapter<ChatwithoutitelAdapter.HistoryViewHolder>() {

    interface DelChatLayoutClick {
        fun itemClick(text: String, position: String)
        fun onLongClick(view: View, position: Int)
    }

    inner class HistoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val userText = itemView.findViewById<TextView>(R.id.userText)
        val gptText = itemView.findViewById<TextView>(R.id.gptText)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HistoryViewHolder =
        HistoryViewHolder(LayoutInflater.from(mContext).inflate(R.layout.chat_content_item, parent, false))

    override fun onBindViewHolder(holder: HistoryViewHolder, position: Int) {
        val item = mList[position]
        val fromGpt = item.type == "1"
        val text = if (fromGpt) holder.gptText else holder.userText
        holder.gptText.visibility = if (fromGpt) View.VISIBLE else View.GONE
        holder.userText.visibility = if (fromGpt) View.GONE else View.VISIBLE
        text.text = item.message
        text.setOnClickListener { listner.itemClick(item.message, position.toString()) }
        text.setOnLongClickListener { listner.onLongClick(it, position); true }
    }

    override fun getItemCount(): Int = mList.size
}
