/*
 * Glide target for a question row's image: once Glide delivers the downloaded file,
 * CommonUtils.bitmapChangeAspect rescales it to fit the row's image view and layout, the result is
 * shown and the row's spinner is hidden.
 */
package com.telvilio.android.ui.question.adapter

import android.view.View
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.telvilio.android.comm_utils.Bottomsheet_dialogue
import com.telvilio.android.comm_utils.Bottomsheet_dialogue.Companion.showImage
import com.telvilio.android.comm_utils.CommonUtils
import com.telvilio.android.ui.question.model.myQuestions.Questions
import java.io.File

class AllQuestionsAdapterShowVideoOrImageTarget(
    private val holder: AllQuestionsAdapter.CustomViewHolder,
    private val adapter: AllQuestionsAdapter,
    private val data: Questions
) : SimpleTarget<File>() {

    override fun onResourceReady(resource: File, transition: Transition<in File>?) {
        holder.schQueImage.setImageBitmap(CommonUtils.bitmapChangeAspect(resource.absolutePath, holder.schQueImage, holder.allq_image_Layout,adapter.mContext))
        holder.schQueImage.visibility = View.VISIBLE
        holder.Img_progressBar.visibility = View.GONE
        // A tap opens the question's image by its URL from the data object, not by the local file.
        holder.schQueImage.setOnClickListener {
            adapter.mContext.showImage(data.image)
        }
    }
}
