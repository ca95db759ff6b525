/*
 * Shows live chat messages in a RecyclerView, one chat_list row per ChatPojo, with the sender in
 * tv_user and the text in tv_msg. The adapter reads mList by reference and never copies it. A
 * change to the backing list therefore shows only after the owner notifies the adapter.
 */
package com.telvilio.android.ui.liveChat

import android.app.Activity
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.telvilio.android.R

class ChatAdapter(
    var mContext: Activity,
    val mList: List<ChatPojo>
) : RecyclerView.Adapter<ChatAdapter.Chat>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Chat {
        val view: View = LayoutInflater.from(mContext).inflate(R.layout.chat_list, parent, false)
        return Chat(view)
    }

    /**
     * The message is trimmed only for display, so "  hi \n" shows as "hi" while the ChatPojo keeps
     * its original text. The name is shown as stored.
     */
    override fun onBindViewHolder(holder: Chat, position: Int) {
        holder.userName.setText(mList[position].userName)
        holder.msg.setText(mList[position].msg.trim())
    }

    private fun modeAnim(position: Int, holder: Chat) {
        Log.d(
            "checkmodeanim",
            mList.size.toString() + "---" + position + "---" + mList[position].userName + "---" + mList[position].userName
        )
        holder.userName.setAlpha(1f)
        holder.msg.setAlpha(1f)
        Log.d("checkmodeanim2", "1")
        holder.userName.setAlpha(0.75f)
        holder.msg.setAlpha(0.75f)
        Log.d("checkmodeanim2", "2")
        holder.userName.setAlpha(0.5f)
        holder.msg.setAlpha(0.5f)
        Log.d("checkmodeanim2", "3")
        holder.userName.setAlpha(0.25f)
        holder.msg.setAlpha(0.25f)
        Log.d("checkmodeanim2", "4")
        holder.userName.setAlpha(0f)
        holder.msg.setAlpha(0f)
        Log.d("checkmodeanim2", "5")
    }

    /**
     * Both views are looked up once, when the holder is created, and are reused on every later
     * bind.
     */
    class Chat(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val userName: TextView
        val msg: TextView

        init {
            userName = itemView.findViewById(R.id.tv_user)
            msg = itemView.findViewById(R.id.tv_msg)
        }
    }

    override fun getItemCount(): Int {
        return mList.size
    }
}
