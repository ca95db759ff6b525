/*
 * Shows the participants of a joint question, one row per Option, each with the user's name and a
 * round avatar. The signed-in user's id from ZZPref picks the branch. The user's own row shows
 * plainly. Any other row shows a waiting placeholder, a deleted-user label, or the friend's
 * profile with a live-status badge. Avatars load through Glide, with the user drawable as the
 * fallback on error.
 */
package com.telvilio.android.ui.question.adapter

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.telvilio.android.R
import com.telvilio.android.di.ZZPref
import com.telvilio.android.ui.question.model.myQuestions.Option

class JointQuestionAdapter(
    var mContext: Context,
    val userArrayList: List<Option>,
    var mPref: ZZPref
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Keeps the title, avatar and status views so that each bind skips findViewById.
     */
    inner class RecyclerViewViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var title: TextView
        var img: ImageView
        var status: LinearLayout

        init {
            title = itemView.findViewById(R.id.joint_question_title)
            img = itemView.findViewById(R.id.joint_question_img)
            status = itemView.findViewById(R.id.status)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewItem: View =
            LayoutInflater.from(mContext).inflate(R.layout.joint_question_itemview, parent, false)
        return RecyclerViewViewHolder(viewItem)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val holder1 = holder as RecyclerViewViewHolder

        // The stored id is a string, so the Option's user id is turned into a string with toString
        // before the two are compared.
        val user_id: String = mPref.getUserID("user_id")
        if (userArrayList[position].user.id.toString() == user_id) {
            holder1.title.text = userArrayList[position].user.username

            Glide.with(mContext)
                .load(userArrayList[position].user.image)
                .error(R.drawable.user)
                .circleCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(holder1.img)
        } else {
            // A blank first name marks a slot that no friend has filled yet.
            if (userArrayList[position].user.firstName.isNullOrBlank()) {
                holder1.title.text = "Await Friend"
                holder1.status.visibility = View.GONE
                // Clearing the pending Glide request first stops an earlier load for this recycled
                // view from overwriting the placeholder.
                Glide.with(mContext).clear(holder1.img)
                holder1.img.setImageResource(R.drawable.user)
            } else {
                // The badge background is livegreen_icon when the user is live and live_icon
                // otherwise.
                holder1.status.visibility = View.VISIBLE
                if (userArrayList[position].user.live) {
                    holder1.status.background =
                        mContext.resources.getDrawable(R.drawable.livegreen_icon)
                } else {
                    holder1.status.background =
                        mContext.resources.getDrawable(R.drawable.live_icon)
                }
                // A deleted account gets a fixed label and the default avatar instead of its
                // stored name and image.
                if (userArrayList[position].user.is_deleted) {
                    holder1.title.text = "TelviLio User"
                    Glide.with(mContext)
                        .load(R.drawable.user)
                        .error(R.drawable.user)
                        .circleCrop()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(holder1.img)
                } else {
                    holder1.title.text = userArrayList[position].user.username
                    Glide.with(mContext)
                        .load(userArrayList[position].user.image)
                        .error(R.drawable.user)
                        .circleCrop()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(holder1.img)
                }
            }
        }

        Log.d("asdess", userArrayList[position].status.toString())
    }

    /**
     * The row count follows the option list passed in at construction, and that list is read
     * directly on every bind.
     */
    override fun getItemCount(): Int {
        return userArrayList.size
    }
}
