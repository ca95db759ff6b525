/*
 * Resolves a media Uri to a path with CommonUtils.getMediaPath, using the fragment's context; a
 * null Uri returns null without making that call.
 */
package com.telvilio.android.ui.random

import android.net.Uri
import com.telvilio.android.comm_utils.CommonUtils

internal suspend fun processVideoJob(uri: Uri?, question: RandomJointQuestion): String? {
    return uri?.let { mediaUri ->
        CommonUtils.getMediaPath(
            question.requireContext(), mediaUri
        )
    }
}
