/*
 * Maps an optional Uri to a media path through CommonUtils with the fragment's context, returning
 * null for a null Uri.
 */
package com.telvilio.android.ui.zudge

import android.net.Uri
import com.telvilio.android.comm_utils.CommonUtils

internal fun mediaPathOf(uri: Uri?, fragment: ZudgeQuestionFragment): String? {
    return if (uri != null) CommonUtils.getMediaPath(fragment.requireContext(), uri)
    else null
}
