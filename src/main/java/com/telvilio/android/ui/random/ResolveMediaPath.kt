/*
 * Maps a possibly null URI to a file path through CommonUtils.getMediaPath, returning null when no
 * URI is given.
 */
package com.telvilio.android.ui.random

import android.net.Uri
import com.telvilio.android.comm_utils.CommonUtils

internal fun resolveMediaPath(fragment: RandomQuestionFragment, uri: Uri?): String? {
    return if (uri != null) {
        CommonUtils.getMediaPath(fragment.requireContext(), uri)
    } else {
        null
    }
}
