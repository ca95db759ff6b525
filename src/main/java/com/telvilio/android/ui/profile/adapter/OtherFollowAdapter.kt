/*
 * Fills rows of a user list with an identifier, rank name, a follow toggle, an avatar and a
 * live-status background. Each bind reads the row's Userslist item from mList. It hides the toggle
 * on the row whose id matches the login id stored in ZZPref. Toggle taps report the current follow
 * state through OnItemClickListener before the row flips that item's is_follow flag and restyles
 * its own button. Taps on the avatar or the profile area ask the listener to open that user's
 * profile.
 */
package com.telvilio.android.ui.profile.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.imageview.ShapeableImageView
import com.telvilio.android.R
import com.telvilio.android.comm_utils.CommonUtils
import com.telvilio.android.di.ZZPref
import com.telvilio.android.ui.zudge.model.zudgeList.Userslist

class OtherFollowAdapter(
    var mContext: Context, val mList: ArrayList<Userslist>, val listner: OnItemClickListener,
) : RecyclerView.Adapter<OtherFollowAdapter.FollowingViewHolder>() {
    /**
     * Assigned only inside onBindViewHolder, so reading it before the first bind throws as an
     * uninitialized lateinit.
     */
    private lateinit var mPref: ZZPref
    inner class FollowingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var title = itemView.findViewById<TextView>(R.id.tvTitle)
        var level = itemView.findViewById<TextView>(R.id.tvLevel)
        var unfollow = itemView.findViewById<TextView>(R.id.tvUnfollow)
        var userImg = itemView.findViewById<ShapeableImageView>(R.id.userImg)
        var userStatusImg = itemView.findViewById<LinearLayout>(R.id.userStatusImg)
        var profileCLick = itemView.findViewById<LinearLayout>(R.id.profileCLick)
    }
interface OnItemClickListener {
        /**
         * isfollow carries the state from before the row flips it, and holder is passed so the
         * caller can change the row's views.
         */
        fun unfollowClick(id: Int, position: Int, isfollow: Boolean,holder: FollowingViewHolder)
        fun profileCLick(id: Int, isfollow: Boolean)
        fun searchapi(search: String)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FollowingViewHolder {
        val inflater = LayoutInflater.from(mContext)
        val view: View =
            inflater.inflate(R.layout.friends_2_itemview1, parent, false)

        return FollowingViewHolder(view)
    }

    override fun onBindViewHolder(
        holder: FollowingViewHolder,
        @SuppressLint("RecyclerView")
        position: Int
    ) {
        mPref = ZZPref(mContext)
        val data=mList[position]
        holder.title.setText(data.empId)
        holder.level.setText(data.rank_name)
 // Both ids are turned into strings before comparing, so differing numeric and string types still
 // match; a stored 42 and a data.id of 42 hide the toggle.
 if ("${mPref.getUserLoginID("userloginid")}" == "${data.id}") {
    holder.unfollow.visibility = View.GONE
} else {
    holder.unfollow.visibility = View.VISIBLE
}
        // The handler keeps the data and position from bind time; with is_follow true the listener
        // gets true, the item becomes false and the button turns into a green "Follow".
        holder.unfollow.setOnClickListener {
            listner?.unfollowClick(data.id, position,data.is_follow,holder )
            if(data.is_follow==true){
                data.is_follow=false
                holder.unfollow.text = "Follow"
                holder.unfollow?.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.back_btn_green_color))
            }else{
                data.is_follow=true
                holder.unfollow.text = "Unfollow"
                holder.unfollow?.setBackgroundDrawable(
                    ContextCompat.getDrawable(
                        mContext,
                        R.drawable.back_btn_red_color
                    )
                )
            }
        }
        holder.profileCLick.setOnClickListener {
            listner?.profileCLick(data.id, data.is_follow)
        }
        Log.d("asasssas","--"+data.is_follow)
        // Sets the button from is_follow on every bind, because the click handler changes the list
        // item itself and a recycled row must show that stored state.
        if(data.is_follow==true){
            holder.unfollow.text = "Unfollow"
            holder.unfollow.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.back_btn_red_color))
        }else{
            holder.unfollow.text = "Follow"
            holder.unfollow.setBackgroundDrawable(
                ContextCompat.getDrawable(
                    mContext,
                    R.drawable.back_btn_green_color
                )
            )
        }

        val profile: String = data.image

        // The image URL string goes straight to the shared circular loader.
        CommonUtils.imageprogressbarCircular(
            mContext, profile,
            holder.userImg
        )


        holder.userImg.setOnClickListener {
            // Taps on a deleted user's avatar do nothing, while the profile area above does not
            // check is_deleted.
            if (!data.is_deleted) {
                Log.e("jyyyu", data.is_deleted.toString())
                listner?.profileCLick(data.id, data.is_follow)
            }
        }


        // A live user gets the green indicator and anyone else gets the plain one.
        if (data.live) {
            holder.userStatusImg.setBackground(mContext.getResources().getDrawable(R.drawable.livegreen_icon));

        } else {
            holder.userStatusImg.setBackground(mContext.getResources().getDrawable(R.drawable.live_icon));
        }

    }


    override fun getItemCount(): Int {
        return mList.size
    }
}
