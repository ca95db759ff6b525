/*
 * Shows another user's questions, with author name, rank, question text, like and comment counts,
 * avatar and a like icon. The adapter never changes a Questions item. Each tap goes to
 * OnItemClickListener.onClickItem with the question id, an action string ("comment", "savelike",
 * "like" or "detail"), the row position and, for "savelike", the like value requested. The caller
 * must update userArrayList and notify the adapter for new counts or icons to show. The dots icon
 * opens the shared bottom sheet directly.
 */
package com.telvilio.android.ui.profile.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.telvilio.android.R
import com.telvilio.android.comm_utils.Bottomsheet_dialogue
import com.telvilio.android.ui.profile.model.OtherProfile.Questions

class OtherProfileAdapter(
    var mContext: Context,
    var userArrayList: List<Questions>,
    var listener: OnItemClickListener
) :
    RecyclerView.Adapter<OtherProfileAdapter.MyZZHistoryViewHolder>() {
    interface OnItemClickListener {
        /**
         * like_type is empty for every action except "savelike", where it is "1" to like and "0"
         * to unlike.
         */
        fun onClickItem(id: Int, status: String, position: Int, like_type: String)
    }



    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyZZHistoryViewHolder {
        val view =
            LayoutInflater.from(mContext).inflate(R.layout.other_profile_question, parent, false)
        return MyZZHistoryViewHolder(view)
    }


    @SuppressLint("CUSTOM_GLIDE", "SetTextI18n")
    override fun onBindViewHolder(holder: MyZZHistoryViewHolder, position: Int) {
        val data: Questions = userArrayList[position]
        // Joins first and last name with two spaces.
        holder.tvUserName.text = data.user.first_name + "  " + data.user.last_name
        holder.tvQuestion.text = data.question
        // rank_name fills both the tvZudge and the tvLevel views.
        holder.tvZudge.text = data.user.rank_name
        holder.tvLevel.text = data.user.rank_name


        holder.like.text=data.like_count.toString()
        holder.comment.text=data.comment_count.toString()
        // Loads the author avatar cropped to a circle, falls back to the user drawable on failure,
        // and caches both source and transformed images on disk.
        Glide.with(mContext)
            .load(data.user.image)
            .error(R.drawable.user)
            .circleCrop()
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(holder.userImg)

        // Only is_like equal to 1 counts as liked; any other value shows the unliked heart.
        if(data.is_like==1){
            holder.savelike.setImageResource(R.drawable.heart)
        } else{
            holder.savelike.setImageResource(R.drawable.heart_btn)
        }
        holder.commenticon.setOnClickListener {
            listener.onClickItem(data.id, "comment", position,"")
        }

        holder.sub_tab_dots.setOnClickListener {
            with(Bottomsheet_dialogue) { mContext.bottomsheet_dialogue() }
        }
        // Asks for the opposite of the current state, so is_like 1 sends "0" and anything else
        // sends "1"; the icon changes only after a rebind.
        holder.savelike.setOnClickListener {
            if(data.is_like==1){
                listener.onClickItem(data.id, "savelike", position,"0")
            }else{
                listener.onClickItem(data.id, "savelike", position,"1")
            }

        }
        holder.like.setOnClickListener {
            listener.onClickItem(data.id, "like", position,"")
        }
        holder.commenticon.setOnClickListener {
            listener.onClickItem(data.id, "comment", position,"")
        }

        // The live_text view opens the question detail.
        holder.live_text.setOnClickListener {
            listener.onClickItem(data.id, "detail", position,"")
        }

    }
    inner class MyZZHistoryViewHolder(view: View) : RecyclerView.ViewHolder(view) {
     var userImg: ImageView = itemView.findViewById(R.id.userImg)
    var tvUserName: TextView = itemView.findViewById(R.id.tvUserName)
    var tvQuestion: TextView= itemView.findViewById(R.id.tvQuestion)
    var tvZudge: TextView = itemView.findViewById(R.id.tvZudge)
    var tvLevel:  TextView=itemView.findViewById(R.id.tvLevel)
    var commenticon: ImageView =itemView.findViewById(R.id.comment_icon)
    var like: TextView =itemView.findViewById(R.id.likeCount)
    var comment:TextView=itemView.findViewById(R.id.commentCount)
         var sub_tab_dots: ImageView = itemView.findViewById(R.id.sub_tab_dots)
         var live_text: TextView = itemView.findViewById(R.id.live_text)
         var savelike: ImageView =itemView.findViewById(R.id.savelike)

    }

    override fun getItemCount(): Int {
        return userArrayList.size
    }


}
