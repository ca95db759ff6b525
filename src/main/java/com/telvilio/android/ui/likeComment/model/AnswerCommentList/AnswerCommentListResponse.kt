/*
 * Wraps the comment data with a code, an error value and a message.
 */
package com.telvilio.android.ui.likeComment.model.AnswerCommentList

data class AnswerCommentListResponse(
    val code: Int,
    val `data`: Data,
    val error: Int,
    val msg: String
)
