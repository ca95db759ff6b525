package com.telvilio.android.ui.likeComment.model.CommentDelete

/**
 * Groups a code, an error number, a message and a Data payload into one immutable value.
 */
data class CommentDeleteResponse(
    val code: Int,
    val data: Data,
    val error: Int,
    val msg: String
)
