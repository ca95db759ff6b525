/*
 * Shows a read-only list of users, binding each Userslist to an option_item_zudges row with its
 * employee id, rank name and image. It has no click handling and no selection state, so each bind
 * depends only on the item at that position.
 */
package com.telvilio.android.ui.zudge.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.imageview.ShapeableImageView
import com.telvilio.android.R
import com.telvilio.android.comm_utils.CommonUtils
import com.telvilio.android.ui.zudge.model.zudgeList.Userslist

class ZudgeListPreviewAdapter(
    val mContext: Context,
    val mList: ArrayList<Userslist>
) :
    RecyclerView.Adapter<ZudgeListPreviewAdapter.ZudgeListPreviewViewHolder>() {


    class ZudgeListPreviewViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tvUserName = view.findViewById<TextView>(R.id.tvUserName)
        val tvlevel = view.findViewById<TextView>(R.id.tvLevel)
        val userImages = view.findViewById<ShapeableImageView>(R.id.userImages)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ZudgeListPreviewViewHolder {
        return ZudgeListPreviewViewHolder(
            LayoutInflater.from(mContext)
                .inflate(R.layout.option_item_zudges, parent, false)
        )
    }

    override fun onBindViewHolder(holder: ZudgeListPreviewViewHolder, position: Int) {
        val mzudgeList: Userslist = mList[position]
        holder.tvUserName.text = mzudgeList.empId
        holder.tvlevel.text=mzudgeList.rank_name

        // Image loading is not wrapped in a try here, so any exception it throws escapes the bind.
        CommonUtils.imageprogressbarCircular(mContext,
            mzudgeList.image,
            holder.userImages
        )


    }

    override fun getItemCount(): Int {
        return mList.size
    }

}
