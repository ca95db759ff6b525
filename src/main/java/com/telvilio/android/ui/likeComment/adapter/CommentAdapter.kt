/*
 * Binds top-level comment rows into a RecyclerView, reading from mList when commenttype is "0" and
 * from mListans for any other value. Each row holds a nested RecyclerView of replies backed by a
 * CommentChildAdapter, and all these nested lists share one RecycledViewPool. Likes, reply taps,
 * long-press deletes and like-count taps go to OnItemClickListener. The child adapter receives
 * this adapter and calls back into itemclick, which forwards to the same listener. parentPosition
 * and CharLimit are single fields that every bind overwrites.
 */
package com.telvilio.android.ui.likeComment.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.telvilio.android.R
import com.telvilio.android.comm_utils.CommonUtils
import com.telvilio.android.ui.likeComment.model.AnswerCommentList.AnsComments
import com.telvilio.android.ui.likeComment.model.CommentList.Comments
import com.telvilio.android.ui.likeComment.model.CommentSave.Reply

import de.hdodenhof.circleimageview.CircleImageView

import java.util.ArrayList

public class CommentAdapter(
    var mContext: Context,
    val mList: ArrayList<Comments>,
    val mListans: ArrayList<AnsComments>,
    val listner :OnItemClickListener,
    var commenttype: String
) : RecyclerView.Adapter<CommentAdapter.CommentViewHolder>() {
    /**
     * Nothing in this class adds to this list, so it stays empty; it fills the reply slot of
     * CommentChildAdapter when answer comments are bound.
     */
    private var userList = ArrayList<Reply>()
    /**
     * Stays empty in this class; it fills the answer-reply slot of CommentChildAdapter when
     * commenttype is "0".
     */
    private var ansuserList = ArrayList<com.telvilio.android.ui.likeComment.model.AnswerCommentList.Reply>()
    /**
     * Overwritten by every onBindViewHolder, so it holds the position of the row bound most
     * recently. Click handlers read it when the click happens, not when the row was bound.
     */
    var parentPosition = 0
    /**
     * Lets the nested reply lists of different parent rows reuse each other's row views.
     */
    private val viewPool = RecyclerView.RecycledViewPool()
    /**
     * Holds the display text, possibly shortened, of the last type "0" comment bound.
     */
    var CharLimit:String =""
    /**
     * In itemclick, s is the action: "0" unlike, "1" like, "reply" or "delete"; rows from this
     * adapter send status "parent". countclick reports a tap on the like count.
     */
    interface OnItemClickListener {
        fun itemclick(id:Int,position: Int,s:String,comment:String,status:String,parentPosition:Int,btnLike: ImageView,cons1:ConstraintLayout)
        fun countclick(id:Int,position: Int,status:String)
    }

    /**
     * Removes from mList only, then rebinds everything. A position outside 0 until mList.size
     * throws IndexOutOfBoundsException.
     */
    public fun removeItem(position: Int) {
        mList.removeAt(position)
        notifyDataSetChanged()
    }

    /**
     * attachToRoot is false because the RecyclerView attaches the row view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommentViewHolder {
        val view: View = LayoutInflater.from(mContext)
            .inflate(R.layout.comment_pojo,parent,false)
        return CommentViewHolder(view)
    }

    override fun onBindViewHolder(holder: CommentViewHolder, position: Int) {
        parentPosition = position
        if (commenttype =="0"){
            val comments: Comments = mList[position]

            // The limit string must parse as an Int or this throws. With a limit of 100, a
            // 150-char comment shows 100 chars plus "...". A comment of exactly 100 chars
            // does not get "...".
            CharLimit = if (comments.comment.length > mContext.getString(R.string.Qshow_char_limit).toInt()){
                comments.comment.substring(0, mContext.getString(R.string.Qshow_char_limit).toInt()) + "..."
            } else {
                comments.comment
            }

            // For a deleted user the name becomes a fixed label. The avatar load with user.image
            // further down still runs for these rows as well.
            if (comments.user.is_deleted){
                holder.tvName.text = "TelviLio User"
                CommonUtils.imageprogressbarCircular(mContext, holder.circleImageView,holder.circleImageView)
            }else {
                holder.tvName.text = comments.user.username
            }

            holder.likecount.text = comments.likes_count.toString()

            // Visibility is set in both branches because a recycled holder keeps the state left by
            // the row it showed before.
            if (comments.likes_count==0){
                holder.likecount.visibility = View.GONE
            }else {
                holder.likecount.visibility = View.VISIBLE
            }

            // The lambda captures the position at bind time, so it goes stale if rows shift
            // without a rebind.
            holder.likecount.setOnClickListener {
                listner.countclick(comments.id,position,"like")
            }


            holder.comment.text = CharLimit
            holder.comment_time.text = CommonUtils.dayAgo(comments.created)
            // Only is_like == 1 counts as liked; any other value shows the empty heart.
            if (comments.is_like == 1) {
                holder.btnLike.setImageResource(R.drawable.heart)
            } else {
                holder.btnLike.setImageResource(R.drawable.heart_btn)
            }
            holder.btnLike.setOnClickListener {
                // Sends the target state: a liked comment sends "0", anything else sends "1".
                if (comments.is_like == 1){
                    listner.itemclick(comments.id,position,"0",comments.comment,"parent",parentPosition,holder.btnLike,holder.cons1)
                }else{
                    listner.itemclick(comments.id,position,"1",comments.comment,"parent",parentPosition,holder.btnLike,holder.cons1)
                }
            }
            holder.comment_reply.setOnClickListener {
                listner.itemclick(comments.id,position,"reply",comments.comment,"parent",parentPosition,holder.btnLike,holder.cons1)
            }
            // Returning true consumes the long press, so no ordinary click follows it.
            holder.cons1.setOnLongClickListener {
                listner.itemclick(comments.id,position,"delete",comments.comment,"parent",parentPosition,holder.btnLike,holder.cons1)
                true
            }
            CommonUtils.imageprogressbarCircular(mContext, comments.user.image,holder.circleImageView)
            val rvcommentchild: RecyclerView = holder.Rvcommentchild
            // A new layout manager and child adapter are created on every bind, replacing whatever
            // the recycled holder had.
            val layoutManager = LinearLayoutManager(
                rvcommentchild.context,
                RecyclerView.VERTICAL,
                false
            )
            // Lets the outer list prefetch up to 4 reply rows of this nested list while scrolling.
            layoutManager.initialPrefetchItemCount = 4
            rvcommentchild.layoutManager = layoutManager
            // The cast throws ClassCastException if reply is not an ArrayList. Passing this routes
            // child events through itemclick.
            val commentChildAdapter  = CommentChildAdapter(mContext, comments.reply as ArrayList<Reply>, ansuserList,comments.id,this,commenttype)
            rvcommentchild.adapter = commentChildAdapter
            rvcommentchild.setRecycledViewPool(viewPool)

        }else {
            // Answer comments are shown in full, without the character limit, and their like count
            // gets no click listener.
            val comments: AnsComments = mListans[position]
            if (comments.user.is_deleted){
                holder.tvName.text = "TelviLio User"
                CommonUtils.imageprogressbarCircular(mContext, holder.circleImageView,holder.circleImageView)
            }else {
                holder.tvName.text = comments.user.username
            }

            holder.likecount.text = comments.likes_count.toString()

            if (comments.likes_count==0){
                holder.likecount.visibility = View.GONE
            }else {
                holder.likecount.visibility = View.VISIBLE
            }


            holder.comment.text = comments.comment
            holder.comment_time.text = CommonUtils.dayAgo(comments.created)
            if (comments.is_like == 1) {
                holder.btnLike.setImageResource(R.drawable.heart)
            } else {
                holder.btnLike.setImageResource(R.drawable.heart_btn)
            }
            holder.btnLike.setOnClickListener {
                if (comments.is_like == 1){
                    listner.itemclick(comments.id,position,"0",comments.comment,"parent",parentPosition,holder.btnLike,holder.cons1)
                }else {
                    listner.itemclick(comments.id,position,"1",comments.comment,"parent",parentPosition,holder.btnLike,holder.cons1)
                }
            }
            holder.comment_reply.setOnClickListener {
                listner.itemclick(comments.id,position,"reply",comments.comment,"parent",parentPosition,holder.btnLike,holder.cons1)
            }
            holder.cons1.setOnLongClickListener {
                listner.itemclick(comments.id,position,"delete",comments.comment,"parent",parentPosition,holder.btnLike,holder.cons1)
                true
            }
            CommonUtils.imageprogressbarCircular(mContext, comments.user.image,holder.circleImageView)
            val rvcommentchild: RecyclerView = holder.Rvcommentchild
            val layoutManager = LinearLayoutManager(
                rvcommentchild.context,
                RecyclerView.VERTICAL,
                false
            )
            layoutManager.initialPrefetchItemCount = 4
            rvcommentchild.layoutManager = layoutManager
            // Here the empty userList takes the reply slot and this answer's own replies go in the
            // answer-reply slot, the reverse of the type "0" branch.
            val commentChildAdapter  = CommentChildAdapter(mContext, userList, mListans[position].reply as ArrayList<com.telvilio.android.ui.likeComment.model.AnswerCommentList.Reply>,comments.id,this,commenttype)
            rvcommentchild.adapter = commentChildAdapter
            rvcommentchild.setRecycledViewPool(viewPool)

        }

    }

    /**
     * Counts only the list that commenttype selects, matching the branch taken in
     * onBindViewHolder.
     */
    override fun getItemCount(): Int {
        return if (commenttype =="0") mList.size else  mListans.size
    }

    /**
     * Called by CommentChildAdapter. "like" goes to countclick, while the other actions go to
     * itemclick with this adapter's current parentPosition. Any other value of s is ignored.
     */
    fun itemclick(id:Int,position: Int,s:String,comment:String,status:String,btnLike: ImageView,cons1:ConstraintLayout) {
        when(s){
            "like" -> listner.countclick(id,position,"like")
            "0" -> listner.itemclick(id,position,"0",comment,status,parentPosition,btnLike,cons1)
            "1" -> listner.itemclick(id,position,"1",comment,status,parentPosition,btnLike,cons1)
            "reply" -> listner.itemclick(id,position,"reply",comment,status,parentPosition,btnLike,cons1)
            "delete" -> listner.itemclick(id,position,"delete",comment,status,parentPosition,btnLike,cons1)

        }

    }

    /**
     * Looks up each view once per holder, so binding does no findViewById calls.
     */
    inner class CommentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var circleImageView: CircleImageView = itemView.findViewById(R.id.circleImageView)
        var tvName: TextView = itemView.findViewById(R.id.tvName)
        var comment: TextView = itemView.findViewById(R.id.comment)
        var comment_time: TextView = itemView.findViewById(R.id.comment_time)
        var comment_reply: TextView = itemView.findViewById(R.id.comment_reply)
        var btnLike: ImageView = itemView.findViewById(R.id.btnLike)
        var Rvcommentchild: RecyclerView = itemView.findViewById(R.id.Rvcommentchild)
        var cons1: ConstraintLayout = itemView.findViewById(R.id.cons1)
        var likecount: TextView = itemView.findViewById(R.id.likecount)
    }
}
