/*
 * Shows a list of ChatModel rows in a RecyclerView, inflating chat_itemview for each holder and
 * filling a title and an image. The row count follows the list, but each row's text comes only
 * from its position, not from the model's contents. Reordering or editing items therefore leaves
 * what is shown unchanged.
 */
package com.telvilio.android.ui.chat.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.telvilio.android.R
import com.telvilio.android.ui.chat.model.ChatModel

import java.util.ArrayList

class ChatAdapter(val mContext: Context, val userArrayList: ArrayList<ChatModel>, val listener: OnItemClickListener) :
    RecyclerView.Adapter<ChatAdapter.ChatViewHolder?>() {

    interface OnItemClickListener {
        fun chatclick()
    }

    /**
     * Inflating with attachToRoot false gives the row the parent's layout params while letting
     * RecyclerView add the view itself. Attaching it here would make RecyclerView fail when it
     * adds the view.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChatViewHolder {
        mContext.let {
            val view = LayoutInflater.from(it).inflate(R.layout.chat_itemview, parent, false)
            return ChatViewHolder(view)
        }
    }

    override fun onBindViewHolder(holder: ChatViewHolder, position: Int) {
        val model = userArrayList[position]

        // Position picks a fixed name. Positions 1–5 give Alex, Sam, Robin, Sam and Chris Taylor,
        // and 6–10 repeat that order. Position 0 and anything above 10 fall to else, so both
        // position 0 and position 12 show Robin.
        when (position)
        {

            1-> {
                holder.title.text = "Alex"
                // Every branch sets the same drawable, so only the title differs between rows.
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
    }

    override fun getItemCount(): Int {
        return userArrayList.size
    }

    /**
     * Both views are looked up once per holder, so rebinding a recycled row needs no further
     * lookup. The layout must contain chat_title and chat_img.
     */
    inner class ChatViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var title: TextView
        var img: ImageView

        init {
            title = itemView.findViewById(R.id.chat_title)
            img = itemView.findViewById(R.id.chat_img)
        }
    }
}
