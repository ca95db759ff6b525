/*
 * Turns an optional URI into a media path string through CommonUtils with the page's context; a
 * null URI gives null.
 */
package com.telvilio.android.ui.question.fragments

import android.net.Uri
import com.telvilio.android.comm_utils.CommonUtils

suspend fun resolveMediaPath(
    page: MeAndOtherDetailPage,
    uri: Uri?,
): String? {
    uri?.let {
        return CommonUtils.getMediaPath(page.requireContext(), uri)
    }
    return null
}
