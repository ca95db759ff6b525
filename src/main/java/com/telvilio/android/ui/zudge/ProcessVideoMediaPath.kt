/*
 * Turns a video Uri into a media path through CommonUtils.getMediaPath with the fragment's
 * context; a null Uri gives null without making the call.
 */
package com.telvilio.android.ui.zudge

import android.net.Uri
import com.telvilio.android.comm_utils.CommonUtils

@Suppress("DEPRECATION")
suspend fun processVideoMediaPath(videoURI: Uri?, fragment: JointQuestionsFragment): String? =
    videoURI?.let {
        CommonUtils.getMediaPath(
            fragment.requireContext(),
            videoURI
        )
    }
