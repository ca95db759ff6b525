/*
 * Acts as a Glide target that receives a question's image as a downloaded file. When the file is
 * ready, it reveals the image container and shows a bitmap that CommonUtils.bitmapChangeAspect
 * builds from the file path, sized for the image view and its layout. It then makes the image open
 * the full picture through the bottom sheet, using the Context of the adapter it was built with.
 */
package com.telvilio.android.ui.profile.adapter

import android.view.View
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.telvilio.android.comm_utils.Bottomsheet_dialogue
import com.telvilio.android.comm_utils.CommonUtils
import com.telvilio.android.ui.question.model.myQuestions.Questions
import java.io.File

class ShowVideoOrImageTarget(
    private val holder: OtherAllQuestionsAdapter.CustomViewHolder,
    private val adapter: OtherAllQuestionsAdapter,
    private val data: Questions
) : SimpleTarget<File>() {

    override fun onResourceReady(resource: File, transition: Transition<in File>?) {
        holder.allq_image_Layout.visibility = View.VISIBLE
        holder.schQueImage.visibility = View.VISIBLE
        holder.schQueImage.setImageBitmap(
            CommonUtils.bitmapChangeAspect(
                resource.absolutePath,
                holder.schQueImage,
                holder.allq_image_Layout,
                adapter.mContext
            )
        )
        holder.schQueImage.setOnClickListener {
            // The enlarged view receives the question's image URL from data, not the downloaded
            // file path.
            with(Bottomsheet_dialogue) { adapter.mContext.showImage(data.image) }
        }
    }
}
