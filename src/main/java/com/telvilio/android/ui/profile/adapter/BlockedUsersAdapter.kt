/*
 * Binds a list of blocked-user Results to rows showing rank and name, and hands each row's button
 * tap to the caller through Listener.UnBlock. The adapter keeps the list it was given and never
 * removes a row itself, so after an unblock the caller must change mList and notify the adapter
 * for the row to disappear.
 */
package com.telvilio.android.ui.profile.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.imageview.ShapeableImageView
import com.telvilio.android.R
import com.telvilio.android.ui.likeComment.model.LikeResponse.Results

class BlockedUsersAdapter(
    var mContext: Context,
    var listener: Listener,
    val mList: ArrayList<Results>
) : RecyclerView.Adapter<BlockedUsersAdapter.PojoView>() {

    inner class PojoView(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val follow: TextView = itemView.findViewById(R.id.btnFollow)
        val rank_name: TextView = itemView.findViewById(R.id.rank_name)
        val image: ShapeableImageView = itemView.findViewById(R.id.circleImageView)
        val tvName: TextView = itemView.findViewById(R.id.tvName)
        val btnFollow: TextView = itemView.findViewById(R.id.btnFollow)
    }

    interface Listener {
        fun UnBlock(userid: Int, username: String)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PojoView {
        return PojoView(LayoutInflater.from(mContext).inflate(R.layout.blockeduser_pojo, parent, false))
    }

    override fun onBindViewHolder(holder: PojoView, position: Int) {

        val mModel = mList.get(position)
        // If the item's own rank_name is null or empty, both the rank and the name come from its
        // nested user; otherwise both come from the item itself.
        if (mModel.rank_name.isNullOrEmpty()) {
            holder.rank_name.text = mModel.user.rank_name
            holder.tvName.text = mModel.user.username
        } else {
            holder.rank_name.text = mModel.rank_name
            holder.tvName.text = mModel.username
        }

        holder.btnFollow.setOnClickListener {
            // The callback always sends the item's top-level id and username, even when the row
            // shows the nested user's name.
            listener.UnBlock(mModel.id, mModel.username)
        }

    }

    override fun getItemCount(): Int {
        return mList.size
    }

}
