/*
 * Shows a list of ChatListModel rows in a RecyclerView and reports taps to the supplied listener.
 * onCreateViewHolder inflates chat_list_itemview. onBindViewHolder sets a title and image by
 * position and wires the row's click, and getItemCount follows the list size. The list is held by
 * reference, so after changing it the caller must notify the adapter.
 */
package com.telvilio.android.ui.chat.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.telvilio.android.R
import com.telvilio.android.ui.chat.model.ChatListModel

import java.util.ArrayList

class ChatListAdapter(val mContext: Context, val userArrayList: ArrayList<ChatListModel>, val listener: OnItemClickListener) :
    RecyclerView.Adapter<ChatListAdapter.ChatListViewHolder?>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChatListViewHolder {
        mContext.let {
            val view = LayoutInflater.from(it).inflate(R.layout.chat_list_itemview, parent, false)
            return ChatListViewHolder(view)
        }
    }

    override fun onBindViewHolder(holder: ChatListViewHolder, position: Int) {
        val model = userArrayList[position]

        // This uses the same position table as ChatAdapter: positions 1–10 cycle through five
        // names, and 0 or any position past 10 shows Robin. For example, position 3 gives Robin
        // and position 5 gives Chris Taylor.
        when (position)
        {

            1-> {
                holder.title.text = "Alex"
                holder.img.setImageResource(R.drawable.friends1)
            }
            2-> {
                holder.title.text = "Sam"
                holder.img.setImageResource(R.drawable.friends1)
            }

            3-> {
                holder.title.text = "Robin"
                holder.img.setImageResource(R.drawable.friends1)
            }

            4-> {
                holder.title.text = "Sam"
                holder.img.setImageResource(R.drawable.friends1)
            }

            5-> {
                holder.title.text = "Chris Taylor"
                holder.img.setImageResource(R.drawable.friends1)
            }
            6-> {
                holder.title.text = "Alex"
                holder.img.setImageResource(R.drawable.friends1)
            }
            7-> {
                holder.title.text = "Sam"
                holder.img.setImageResource(R.drawable.friends1)
            }
            8-> {
                holder.title.text = "Robin"
                holder.img.setImageResource(R.drawable.friends1)
            }
            9-> {
                holder.title.text = "Sam"
                holder.img.setImageResource(R.drawable.friends1)
            }
            10-> {
                holder.title.text = "Chris Taylor"
                holder.img.setImageResource(R.drawable.friends1)
            }
            else ->{
                holder.title.text = "Robin"
                holder.img.setImageResource(R.drawable.friends1)
            }

        }

        // The listener is set on every bind and replaces the one left on a recycled view. The
        // callback gets no position or model, so the receiver cannot tell which row was tapped.
        holder.click_chat.setOnClickListener {

            listener.showchat_clikc()
        }
    }

    override fun getItemCount(): Int {
        return userArrayList.size
    }


    /**
     * The tap target is the click_chat LinearLayout found here, so the layout must provide it
     * alongside chat_title and chat_img.
     */
    inner class ChatListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var title: TextView
        var img: ImageView
        var click_chat : LinearLayout

        init {
            title = itemView.findViewById(R.id.chat_title)
            img = itemView.findViewById(R.id.chat_img)
            click_chat = itemView.findViewById(R.id.click_chat)
        }
    }

    /**
     * Whoever passes the listener receives showchat_clikc for a tap on any row.
     */
    interface OnItemClickListener {
        fun showchat_clikc()
    }
}
