/*
 * Glide target that receives an option's image file, rescales it with
 * CommonUtils.bitmapChangeAspect into the row's image view, and makes a tap open that option's
 * image URL from the adapter's list.
 */
package com.telvilio.android.ui.question.adapter

import android.graphics.BitmapFactory
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.telvilio.android.comm_utils.Bottomsheet_dialogue
import com.telvilio.android.comm_utils.Bottomsheet_dialogue.Companion.showImage
import com.telvilio.android.comm_utils.CommonUtils
import java.io.File

class MeAndOtherOptionAdapterOnBindViewHolderTarget(
    private val holder: MeAndOtherOptionAdapter.MyViewHolder,
    private val adapter: MeAndOtherOptionAdapter,
    private val position: Int
) : SimpleTarget<File>() {

    override fun onResourceReady(resource: File, transition: Transition<in File>?) {
        // adapterPosition changes once the holder is recycled or moved, so a late download is
        // dropped rather than shown on the wrong option.
        if (holder.adapterPosition != position) return

        BitmapFactory.decodeFile(resource.toString())
        holder.optionQuestionImage.setImageBitmap(CommonUtils.bitmapChangeAspect(resource.absolutePath, holder.optionQuestionImage, holder.me_oth_image_detil_Layout,adapter.mContext))

        holder.optionQuestionImage.setOnClickListener {
            adapter.mContext.showImage(adapter.mList[position].image)
        }
    }
}
