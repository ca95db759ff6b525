/*
 * Wraps a Data payload with an Int code, an Int error and a String msg.
 */
package com.telvilio.android.ui.likeComment.model.LikeResponse

data class LikeResponseList(
    val code: Int,
    val `data`: Data,
    val error: Int,
    val msg: String
)
