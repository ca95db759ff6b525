/*
 * Glide target that receives a downloaded image file and shows it in mQueImgPrev. When the file is
 * ready, it first sets a click listener that opens the user's image through the activity. It then
 * decodes the file with CommonUtils.bitmapChangeAspect, which is also given the image view and
 * qhistory_image_Layout, and sets the resulting bitmap.
 */
package com.telvilio.android.ui.liveChat

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.telvilio.android.R
import com.telvilio.android.comm_utils.Bottomsheet_dialogue
import com.telvilio.android.comm_utils.CommonUtils
import java.io.File

class PreviewImageTarget(
    private val rootView: View,
    private val activity: LiveActivity,
) : SimpleTarget<File>() {
    override fun onResourceReady(resource: File, transition: Transition<in File>?) {
        rootView.findViewById<ImageView>(R.id.mQueImgPrev)
            .setOnClickListener {
                // userDetial is read when the view is clicked, not when the listener is attached,
                // so the image shown is the one the activity holds at click time.
                with(Bottomsheet_dialogue) { activity.showImage(activity.userDetial!!.image) }
            }
        rootView.findViewById<ImageView>(R.id.mQueImgPrev)
            .setImageBitmap(
                CommonUtils.bitmapChangeAspect(
                    resource.absolutePath,
                    rootView.findViewById<ImageView>(R.id.mQueImgPrev),
                    rootView.findViewById<LinearLayout>(R.id.qhistory_image_Layout), activity
                )
            )
    }
}
