/*
 * Shows a list of replies in a RecyclerView, drawing from one of two reply lists chosen by
 * commenttype: "0" reads mList, and any other value reads mListans. onBindViewHolder fills each
 * row with the name, avatar, relative time, text and like state. getItemCount uses the same
 * switch, so the row count and the list being read stay in step. Every tap or long press goes to
 * the CommentAdapter in listner through itemclick, carrying an action string, the tag "child", and
 * the row's heart and container views; this adapter changes no like state itself. removeItem is
 * the only method here that alters the data.
 */
package com.telvilio.android.ui.likeComment.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.telvilio.android.R
import com.telvilio.android.comm_utils.CommonUtils

import de.hdodenhof.circleimageview.CircleImageView

import java.util.ArrayList

class CommentChildAdapter(
    var mContext: Context,
    val mList: ArrayList<com.telvilio.android.ui.likeComment.model.CommentSave.Reply>,
    val mListans: ArrayList<com.telvilio.android.ui.likeComment.model.AnswerCommentList.Reply>,
    var id: Int,
    val listner: CommentAdapter,
        var commenttype: String,

    ) :
    RecyclerView.Adapter<CommentChildAdapter.CommentViewHolder>() {
    /**
     * Scratch text shared by all bindings; each "0" bind overwrites it before putting it on the
     * row, so it never carries text over from another row.
     */
    var CharLimit = ""

    inner class CommentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var circleImageView: CircleImageView =itemView.findViewById(R.id.circleImageView)
        var tvName: TextView =itemView.findViewById(R.id.tvName)
        var comment: TextView =itemView.findViewById(R.id.comment)
        var comment_time: TextView =itemView.findViewById(R.id.comment_time)
        var comment_reply: TextView =itemView.findViewById(R.id.comment_reply)
        var btnLike: ImageView =itemView.findViewById(R.id.btnLike)
        var cons1: ConstraintLayout =itemView.findViewById(R.id.cons1)
        var likecount: TextView =itemView.findViewById(R.id.likecount)
    }

    /**
     * Removes from mList only, so it lines up with the rows only when commenttype is "0". A full
     * refresh rebinds every row, which also renews the position each click lambda captured at bind
     * time; rows below the removed one would otherwise report their old index.
     */
    fun removeItem(position: Int) {
        mList.removeAt(position)

        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommentViewHolder {
        val view: View =
            LayoutInflater.from(mContext).inflate(R.layout.commentchild_pojo, parent, false)
        return CommentViewHolder(view)
    }

    override fun onBindViewHolder(holder: CommentViewHolder, position: Int) {
        if (commenttype.equals("0")) {
            val workoutDesc = mList[position]
            // Shorten long replies to the configured character limit
            if (workoutDesc.comment.length > mContext.getString(R.string.Qshow_char_limit).toInt()) {
                // Example: with a limit of 100, a 130-character reply shows its first 100
                // characters plus "...", 103 characters in all, while a reply of exactly 100
                // characters is shown whole.
                CharLimit = workoutDesc.comment.substring(
                    0, mContext.getString(R.string.Qshow_char_limit).toInt()
                ) + "..."
            } else {
                CharLimit = workoutDesc.comment
            }
            holder.tvName.text = workoutDesc.user.username
            holder.likecount.text = workoutDesc.likes_count.toString()
            // Tapping the count sends the action "like" rather than a toggle value.
            holder.likecount.setOnClickListener {
                listner.itemclick(
                    workoutDesc.id,
                    position,
                    "like",
                    workoutDesc.comment,"child",holder.btnLike,holder.cons1
                )

            }
            // A zero count hides the label entirely instead of showing "0".
            if (workoutDesc.likes_count == 0) {
                holder.likecount.visibility = View.GONE
            } else {
                holder.likecount.visibility = View.VISIBLE
            }
            holder.comment.text = CharLimit
            holder.comment_time.text = CommonUtils.dayAgo(workoutDesc.created)
            if (workoutDesc.is_like == 1) {
                holder.btnLike.setImageResource(R.drawable.heart)
            } else {
                holder.btnLike.setImageResource(R.drawable.heart_btn)
            }
            holder.btnLike.setOnClickListener {

                // The action sent is the opposite of the current state: a liked reply (is_like 1)
                // sends "0", and anything else sends "1". The icon is not changed here; the
                // listener receives btnLike with the call.
                if (workoutDesc.is_like == 1) {
                    listner.itemclick(workoutDesc.id, position, "0", workoutDesc.comment,"child",holder.btnLike,holder.cons1)
                } else {
                    listner.itemclick(workoutDesc.id, position, "1", workoutDesc.comment,"child",holder.btnLike,holder.cons1)
                }
            }
            holder.comment_reply.setOnClickListener {
                // Passes the adapter's id, not the reply's, so the reply action on every row
                // refers to the same id.
                listner.itemclick(id, position, "reply", workoutDesc.comment,"child",holder.btnLike,holder.cons1)
            }

            // Returning true consumes the long press, so no ordinary click follows it.
            holder.cons1.setOnLongClickListener() {
                listner.itemclick(workoutDesc.id, position, "delete", workoutDesc.comment,"child",holder.btnLike,holder.cons1)
                true
            }
            CommonUtils.imageprogressbarCircular(
                mContext,
                workoutDesc.user.image,
                holder.circleImageView
            )
        } else {
            // This branch shows the full reply text without shortening and sets no listener on the
            // like count.
            val workoutDesc = mListans[position]
            holder.tvName.text = workoutDesc.user.username
            holder.likecount.text = workoutDesc.likes_count.toString()
            if (workoutDesc.likes_count == 0) {
                holder.likecount.visibility = View.GONE
            } else {
                holder.likecount.visibility = View.VISIBLE
            }
            holder.comment.text = workoutDesc.comment
            holder.comment_time.text = CommonUtils.dayAgo(workoutDesc.created)
            if (workoutDesc.is_like == 1) {
                holder.btnLike.setImageResource(R.drawable.heart)
            } else {
                holder.btnLike.setImageResource(R.drawable.heart_btn)
            }
            holder.btnLike.setOnClickListener {

                if (workoutDesc.is_like == 1) {
                    listner.itemclick(workoutDesc.id, position, "0", workoutDesc.comment,"child",holder.btnLike,holder.cons1)
                } else {
                    listner.itemclick(workoutDesc.id, position, "1", workoutDesc.comment,"child",holder.btnLike,holder.cons1)
                }
            }
            holder.comment_reply.setOnClickListener {
                listner.itemclick(id, position, "reply", workoutDesc.comment,"child",holder.btnLike,holder.cons1)
            }

            holder.cons1.setOnLongClickListener() {
                listner.itemclick(workoutDesc.id, position, "delete", workoutDesc.comment,"child",holder.btnLike,holder.cons1)
                true
            }
            CommonUtils.imageprogressbarCircular(
                mContext,
                workoutDesc.user.image,
                holder.circleImageView
            )
        }
    }


    /**
     * Must use the same commenttype test as onBindViewHolder, or positions would index past the
     * end of the other list.
     */
    override fun getItemCount(): Int {
        if (commenttype.equals("0")) {
            return mList.size
        } else {
            return mListans.size
        }

    }
    /**
     * Declares two callbacks, each taking an id, a position and a status string.
     */
    interface OnItemClickListener {
        fun childitemclicks(id: Int, position: Int, status: String)
        fun countclick(id: Int, position: Int, status: String)
    }
}
