/*
 * Binds a caller-supplied list of users into friends_2_itemview rows showing empId, rank, avatar
 * and a live indicator, and forwards unfollow and profile taps to OnItemClickListener. Every row
 * offers only unfollow, and the adapter sets no visibility, so button state comes from the layout.
 * removeItem edits the caller's list and redraws all rows.
 */
package com.telvilio.android.ui.profile.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.imageview.ShapeableImageView
import com.telvilio.android.R
import com.telvilio.android.comm_utils.CommonUtils
import com.telvilio.android.ui.zudge.model.zudgeList.Userslist

class FollowingAdapter(
    var mContext: Context,
    val mList: ArrayList<Userslist>,
    val listner: OnItemClickListener
) : RecyclerView.Adapter<FollowingAdapter.FollowingViewHolder>() {

    /**
     * Removes from the same ArrayList the caller passed in, then redraws every row so the
     * positions captured in click handlers match the shortened list; an out-of-range position
     * throws.
     */
    fun removeItem(position: Int) {
        mList.removeAt(position)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FollowingViewHolder {
        val mInflater = LayoutInflater.from(mContext)
        val mView = mInflater.inflate(R.layout.friends_2_itemview, parent, false)
        return FollowingViewHolder(mView)
    }

    override fun onBindViewHolder(holder: FollowingViewHolder, position: Int) {
        val userslist = mList[position]
        holder.title.text = userslist.empId
        holder.level.text = userslist.rank_name

        // The position passed on is the one at bind time; id, and is_follow for profile taps, must
        // be non-null or the !! throws on tap.
        holder.unfollow.setOnClickListener {
            listner.unfollowClick(userslist.id!!, position)
        }

        holder.profileCLick.setOnClickListener {
            listner.profileCLick(userslist.id!!, userslist.is_follow!!)
        }
        CommonUtils.imageprogressbarCircular(mContext, userslist.image, holder.userImg)
        // Only an explicit false gets live_icon; true and null both get livegreen_icon.
        if (userslist.live == false) {
            holder.userStatusImg.background =
                mContext.resources.getDrawable(R.drawable.live_icon)
        } else {
            holder.userStatusImg.background =
                mContext.resources.getDrawable(R.drawable.livegreen_icon)
        }
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    inner class FollowingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var title: TextView = itemView.findViewById(R.id.tvTitle)
        var level: TextView = itemView.findViewById(R.id.tvLevel)
        var unfollow: TextView = itemView.findViewById(R.id.tvUnfollow)
        var userImg: ShapeableImageView = itemView.findViewById(R.id.userImg)
        var userStatusImg: LinearLayout = itemView.findViewById(R.id.userStatusImg)
        var profileCLick: LinearLayout = itemView.findViewById(R.id.profileCLick)
    }

    interface OnItemClickListener {
        fun searchapi(search: String)
        fun unfollowClick(id: Int, position: Int)
        fun profileCLick(id: Int, isFollow: Boolean)
    }
}
