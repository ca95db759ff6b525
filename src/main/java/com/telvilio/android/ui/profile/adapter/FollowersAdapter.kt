/*
 * Fills rows of a RecyclerView with users from a caller-supplied list, showing empId, rank, avatar
 * and a live indicator, and reports follow, unfollow and profile taps to OnItemClickListener.
 * onCreateViewHolder inflates a row, FollowersViewHolder looks its views up once, and
 * onBindViewHolder fills them for each position. The from string, fixed at construction, decides
 * which follow button a row offers.
 */
package com.telvilio.android.ui.profile.adapter

import android.content.Context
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
import com.telvilio.android.ui.zudge.model.zudgeList.Userslist

/**
 * mList is the caller's ArrayList itself, so removeItem also shrinks the list the caller holds.
 */
class FollowersAdapter(
    var mContext: Context,
    val mList: ArrayList<Userslist>,
    var listner: OnItemClickListener,
    var from: String
) :
    RecyclerView.Adapter<FollowersAdapter.FollowersViewHolder>() {

    /**
     * Redraws every row instead of one, which also refreshes the positions captured by the click
     * handlers; a position outside 0 until size makes removeAt throw.
     */
    fun removeItem(position: Int) {
        mList.removeAt(position)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FollowersViewHolder {
        val mInflater = LayoutInflater.from(mContext)
        val mView = mInflater.inflate(R.layout.friends_3_itemview, parent, false)
        return FollowersViewHolder(mView)
    }

    override fun onBindViewHolder(holder: FollowersViewHolder, position: Int) {
        val userslist = mList[position]
        holder.title.text = userslist.empId
        holder.level.text = userslist.rank_name
        // Every item needs non-null is_follow and id, which the !! asserts enforce. With an empty
        // from, is_follow true hides follow and false shows it, while unfollow keeps its layout
        // visibility.
        if (userslist.is_follow!!) {
            holder.follow.visibility = View.GONE
        } else {
            holder.follow.visibility = View.VISIBLE
        }
        // A non-empty source always shows the unfollow button instead of follow
        if (from.isNotEmpty()) {
            if (userslist.is_follow!!) {
                holder.unfollow.text = "Unfollow"
                holder.unfollow.visibility = View.VISIBLE
                holder.follow.visibility = View.GONE
            } else {
                holder.unfollow.visibility = View.VISIBLE
                holder.follow.visibility = View.GONE
            }
        }
        // The handlers capture the bind-time position and pass the tapped TextView so the listener
        // can update it.
        holder.follow.setOnClickListener {
            listner.followClick(userslist.id!!, position,holder.follow)
        }
        holder.unfollow.setOnClickListener {
            listner.unfollowClick(userslist.id!!, position,holder.unfollow)
        }
        holder.profileCLick.setOnClickListener {
            listner.profileCLick(userslist.id!!, userslist.is_follow!!)
        }
        CommonUtils.imageprogressbarCircular(mContext, userslist.image, holder.userImg)
        // A null live is not equal to false, so it gets livegreen_icon just like true.
        if (userslist.live == false) {
            holder.userStatusImg.background =
                ContextCompat.getDrawable(mContext, R.drawable.live_icon)
        } else {
            holder.userStatusImg.background =
                ContextCompat.getDrawable(mContext, R.drawable.livegreen_icon)
        }
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    inner class FollowersViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var title: TextView = itemView.findViewById(R.id.tvUserTitle)
        var level: TextView = itemView.findViewById(R.id.tvUserLevel)
        var follow: TextView = itemView.findViewById(R.id.tvFollow)
        var unfollow: TextView = itemView.findViewById(R.id.tvUnfollow)
        var userImg: ShapeableImageView = itemView.findViewById(R.id.userImg)
        var userStatusImg: LinearLayout = itemView.findViewById(R.id.userStatusImg)
        var profileCLick: LinearLayout = itemView.findViewById(R.id.profileCLick)
    }

    interface OnItemClickListener {
        fun searchapi(search: String)
        fun followClick(id: Int, position: Int,follow: TextView)
        fun unfollowClick(id: Int, position: Int,unfollow: TextView)
        fun profileCLick(id: Int, isFollow: Boolean)
    }
}
