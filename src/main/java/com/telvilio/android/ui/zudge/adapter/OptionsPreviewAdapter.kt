/*
 * Shows option previews in a RecyclerView with two row kinds, chosen per item by layoutType: an
 * option row with an optional image, video and text, and an invite row naming a user and level.
 * getItemViewType picks the kind, onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder branches on the same kind, so the three must agree. One holder class serves
 * both layouts, so each branch touches only the views its own layout holds. Taps on an option's
 * image or video open them through Bottomsheet_dialogue extensions called on the activity.
 */
package com.telvilio.android.ui.zudge.adapter

import android.app.Activity
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.VideoView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.net.toUri
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.button.MaterialButton
import com.telvilio.android.R
import com.telvilio.android.comm_utils.Bottomsheet_dialogue
import com.telvilio.android.comm_utils.CommonUtils
import com.telvilio.android.ui.zudge.model.OptionPreviewModel

/**
 * When mOption is not empty, it must parse as an integer, and it sets one option number shared by
 * every option row in place of the row position.
 */
class OptionsPreviewAdapter(
    var mContext: Activity,
    var mList: ArrayList<OptionPreviewModel>,
    var mOption: String
) : RecyclerView.Adapter<OptionsPreviewAdapter.CustomViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CustomViewHolder {
        val view: View = if (viewType == ME_OPTION) {
            LayoutInflater.from(mContext).inflate(R.layout.option_item_layout, parent, false)
        } else {
            LayoutInflater.from(mContext).inflate(R.layout.invite_item_view, parent, false)
        }
        return CustomViewHolder(view)
    }

    override fun onBindViewHolder(holder: CustomViewHolder, position: Int) {
        val model = mList[position]
        val viewType = getItemViewType(position)
        if (viewType == ME_OPTION) {
            // Example: mOption "2" labels each option row "Options 3"; with mOption empty, the row
            // at position 0 reads "Options 1".
            if (mOption.isNotEmpty()) {
                val pos = Integer.parseInt(mOption) + 1
                holder.tvOptionNumber.text = "Options $pos"
            } else {
                holder.tvOptionNumber.text = "Options " + (position + 1)
            }
            // Each part is shown or hidden on every bind, because recycled holders keep the
            // visibility set for the previous item.
            val imageValue = model.imageValue!!
            if (imageValue.isNotEmpty()) {
                holder.rand_img_Layout.visibility = View.VISIBLE
                val uri = imageValue.toUri()
                val mCroppedImagePath = CommonUtils.getImageFilePath(uri, mContext)
                var finalBitmaps: Bitmap? = null
                if (mCroppedImagePath != null) {
                    finalBitmaps = CommonUtils.bitmapChangeAspect(
                        mCroppedImagePath, holder.imgQuestion, holder.rand_img_Layout, mContext
                    )
                }
                // When the path does not resolve, finalBitmaps stays null and the image view is
                // cleared before imageprogressbar is called with the URI.
                holder.imgQuestion.setImageBitmap(finalBitmaps)
                CommonUtils.imageprogressbar(mContext, imageValue.toUri(), holder.imgQuestion)
            } else {
                holder.rand_img_Layout.visibility = View.GONE
            }
            val videoValue = model.videoValue!!
            if (videoValue.isNotEmpty()) {
                holder.mSchQueVidPrev.visibility = View.VISIBLE
                // The player is given video_thumb, while a tap on the preview below plays
                // videoValue.
                CommonUtils.getMediaPlay(mContext, holder.imgVideo, model.video_thumb!!, holder.all_quest_Layout)
            } else {
                holder.mSchQueVidPrev.visibility = View.GONE
            }
            val optionsText = model.optionsText!!
            if (optionsText.isNotEmpty()) {
                holder.tvQuestion.visibility = View.VISIBLE
                holder.tvQuestion.text = model.optionsText
            } else {
                holder.tvQuestion.visibility = View.GONE
            }

            // Listeners read the model captured at bind time, so they act on the item this holder
            // last showed.
            holder.imgQuestion.setOnClickListener {
                with(Bottomsheet_dialogue) { mContext.showImage(model.imageValue!!) }
            }
            holder.mSchQueVidPrev.setOnClickListener {
                with(Bottomsheet_dialogue) { mContext.playvideo(model.videoValue!!, mContext) }
            }
        } else {
            // Invite rows always number by position and ignore mOption; they also force the user
            // block visible and the invite button hidden.
            val pos = position + 1
            holder.tvOptinNo.text = "Options $pos"
            holder.userLayout.visibility = View.VISIBLE
            holder.btnInvite.visibility = View.GONE
            holder.tvUserName.text = model.inviteUserName
            holder.userlevel.text = model.inviteUserLevel
        }
    }


    override fun getItemViewType(position: Int): Int {
        val showDeleteButton = mList[position]
        // Only the exact string "0" selects the option layout; any other layoutType value gives an
        // invite row.
        return if (showDeleteButton.layoutType == "0") ME_OPTION else INVITE_OPTION
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    // Shared by both layouts, so views missing from the inflated layout stay null.
    inner class CustomViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tvOptionNumber = itemView.findViewById<TextView>(R.id.tvOptionNumber)
        var tvQuestion = itemView.findViewById<TextView>(R.id.tvQuestion)
        var imgQuestion = itemView.findViewById<ImageView>(R.id.optimgQuestion)
        var rand_img_Layout = itemView.findViewById<LinearLayout>(R.id.rand_img_Layout)
        var imgVideo = itemView.findViewById<VideoView>(R.id.imgVideo)
        var mSchQueVidPrev = itemView.findViewById<ConstraintLayout>(R.id.mSchQueVidPrev)
        var all_quest_Layout = itemView.findViewById<LinearLayout>(R.id.all_quest_Layout)

        var btnInvite = itemView.findViewById<MaterialButton>(R.id.btnInvite)
        var tvOptinNo = itemView.findViewById<TextView>(R.id.tvOptinNo)
        var userLayout = itemView.findViewById<ConstraintLayout>(R.id.userLayout)
        var tvUserName = itemView.findViewById<TextView>(R.id.tvUserName)
        var userlevel = itemView.findViewById<TextView>(R.id.userlevel)
    }

    /**
     * The two ids only need to differ from each other; they link getItemViewType to the layout
     * chosen in onCreateViewHolder.
     */
    companion object {
        private const val ME_OPTION = 100
        private const val INVITE_OPTION = 200
    }
}
