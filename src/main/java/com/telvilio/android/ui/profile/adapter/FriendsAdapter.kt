/*
 * Binds a caller-supplied list of users into friends_2_itemview rows with empId, rank, avatar and
 * a live indicator, and forwards unfollow and profile taps to OnItemClickListener.
 * onCreateViewHolder inflates each row, FriendsViewHolder finds its views once, and
 * onBindViewHolder fills them and logs each user's first_name and live state at debug level.
 * removeItem shares the caller's list, so removals show up there too.
 */
package com.telvilio.android.ui.profile.adapter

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
import com.telvilio.android.ui.zudge.model.zudgeList.Userslist

class FriendsAdapter(
    var mContext: Context,
    val mList: ArrayList<Userslist>,
    val listner: OnItemClickListener
) : RecyclerView.Adapter<FriendsAdapter.FriendsViewHolder>() {

    /**
     * Calls notifyDataSetChanged so all rows rebind and their handlers pick up shifted positions;
     * removeAt throws if position is not in 0 until size.
     */
    fun removeItem(position: Int) {
        mList.removeAt(position)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FriendsViewHolder {
        val mInflater = LayoutInflater.from(mContext)
        val mView = mInflater.inflate(R.layout.friends_2_itemview, parent, false)
        return FriendsViewHolder(mView)
    }

    override fun onBindViewHolder(holder: FriendsViewHolder, position: Int) {
        val userslist = mList[position]
        holder.title.text = userslist.empId
        holder.level.text = userslist.rank_name
        // Handlers keep the bind-time position; id and is_follow must be non-null by tap time or
        // the !! asserts throw.
        holder.unfollow.setOnClickListener {
            listner.unfollowClick(userslist.id!!, position)
        }
        holder.profileCLick.setOnClickListener {
            listner.profileCLick(userslist.id!!,userslist.is_follow!!)
        }
        CommonUtils.imageprogressbarCircular(mContext, userslist.image, holder.userImg)


        // The !! here makes binding throw when live is null, so the check below only ever sees
        // true or false: false gives live_icon, true gives livegreen_icon.
        Log.d("asdas",userslist.first_name+"--"+userslist.live!!)

        if (userslist.live == false) {
            Log.d("asdas-",userslist.first_name+"--"+userslist.live!!)
            holder.userStatusImg.background =
                ContextCompat.getDrawable(mContext, R.drawable.live_icon)
        } else {
            Log.d("asdas--",userslist.first_name+"--"+userslist.live!!)
            holder.userStatusImg.background =
                ContextCompat.getDrawable(mContext, R.drawable.livegreen_icon)
        }
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    /**
     * View lookups run once per inflated row; rebinding reuses these references.
     */
    inner class FriendsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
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
        fun profileCLick(id: Int,isFollow : Boolean)
    }
}
