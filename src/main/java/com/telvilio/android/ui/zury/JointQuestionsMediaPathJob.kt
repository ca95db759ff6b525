/*
 * Turns an optional Uri into a media path using the joint questions fragment's context.
 */
package com.telvilio.android.ui.zury

import android.net.Uri

import com.telvilio.android.comm_utils.CommonUtils

internal class JointQuestionsMediaPathJob(private val uri: Uri?, private val fragment : ZuryJointQuestionsFragment) {
    operator fun invoke() = uri?.let {
        // requireContext throws if the fragment is not attached.
        CommonUtils.getMediaPath(fragment.requireContext() , it)
    }
}
