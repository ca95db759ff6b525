/*
 * Shows a downloaded option image in the own-option image slot. It sizes the image through
 * CommonUtils.bitmapChangeAspect, using the file's absolute path with the image view, its layout
 * and the context.
 */
package com.telvilio.android.ui.question.fragments

import android.graphics.BitmapFactory
import android.widget.ImageView
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.telvilio.android.R
import com.telvilio.android.comm_utils.Bottomsheet_dialogue
import com.telvilio.android.comm_utils.Bottomsheet_dialogue.Companion.showImage
import com.telvilio.android.comm_utils.CommonUtils
import java.io.File

/** Glide target that receives the downloaded option image file, shows it in the user's own option image view and opens a full preview on tap. */
class QuestionImageTarget(
    private val page: MeAndOtherDetailPage,
    private val index: Int
) : SimpleTarget<File>() {

    override fun onResourceReady(resource: File, transition: Transition<in File>?) {
        val myBitmap = BitmapFactory.decodeFile(resource.toString())

        page.mView.findViewById<ImageView>(R.id.uploadimgOther).setImageBitmap(
            CommonUtils.bitmapChangeAspect(
                resource.absolutePath,
                page.mView.findViewById(R.id.uploadimgOther),
                page.mView.findViewById(R.id.uploadimg_Layout),
                page.requireContext()
            )
        )

        page.mView.findViewById<ImageView>(R.id.uploadimgOther).setOnClickListener {
            // The tap reads the option's image value, not the local file, from page.mOptionList at
            // tap time by the stored index. That list must therefore still hold the same option.
            page.requireContext().showImage(page.mOptionList!![index].image)
        }
    }

}
