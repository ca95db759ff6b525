/*
 * Lists suggested users with their id, rank name, photo and live state, and passes taps back
 * through OnItemClickListener. The host supplies the mutable ArrayList and the listener.
 * onBindViewHolder wires each row's follow and profile taps to the listener with that row's user
 * id. removeItem deletes from the same list the adapter reads and then triggers a full redraw.
 */
package com.telvilio.android.ui.profile.adapter

import android.content.Context
import android.util.Log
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

import java.util.ArrayList

class SuggestionAdapter(
    var mContext: Context,
    val mList: ArrayList<Userslist>,
    val listener: OnItemClickListener
) :
    RecyclerView.Adapter<SuggestionAdapter.SuggestionViewHolder>() {
    /**
     * Implemented by the host. followClick receives the user id and row position, and profileCLick
     * receives the id and current follow flag. searchapi is never called from this adapter.
     */
    interface OnItemClickListener {
        fun followClick(id: Int, position: Int)
        fun profileCLick(id: Int, isFollow: Boolean)
        fun searchapi(search: String)
    }
    /**
     * This edits the caller's list object itself. notifyDataSetChanged then rebinds every row, so
     * the positions captured in the click handlers are refreshed.
     */
    fun removeItem(position: Int){
        mList.removeAt(position)
        notifyDataSetChanged()
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SuggestionViewHolder {
        return SuggestionViewHolder(
            LayoutInflater.from(mContext).inflate(R.layout.friends_1_itemview, parent, false)
        )
    }

    override fun onBindViewHolder(holder: SuggestionViewHolder, position: Int) {
        // Any exception while binding is logged under this tag and swallowed, which can leave the
        // row only partly filled.
        try {
            val followsData: Userslist = mList[position]
            holder.title.text = followsData.empId
            holder.level.text = followsData.rank_name

            holder.follow.setOnClickListener {
                listener.followClick(followsData.id, position)
            }
            holder.profileCLick.setOnClickListener {
                listener.profileCLick(followsData.id, followsData.is_follow)
            }
            CommonUtils.imageprogressbarCircular(mContext, followsData.image, holder.userImg)

          // When live is false, the row shows live_icon, and when it is true, it shows
          // livegreen_icon. Either icon is set as the status layout's background.
          if(!followsData.live){
              holder.userStatusImg.background= mContext.resources.getDrawable(R.drawable.live_icon )
            }else{
                holder.userStatusImg.background= mContext.resources.getDrawable(R.drawable.livegreen_icon )
            }

        } catch (e: Exception) {
            Log.e("exceeeeppp", "" + e.toString())
        }
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    inner class SuggestionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        var title: TextView = itemView.findViewById(R.id.tvTitle)
        var level: TextView = itemView.findViewById(R.id.tvLevel)
        var follow: TextView = itemView.findViewById(R.id.tvFollow)
        var userImg: ShapeableImageView = itemView.findViewById(R.id.userImg)
        var userStatusImg: LinearLayout = itemView.findViewById(R.id.userStatusImg)
        /**
         * profileCLick is the container whose tap opens the user's profile through the listener.
         */
        var profileCLick: LinearLayout = itemView.findViewById(R.id.profileCLick)


    }
}
