/*
 * Holds a comment-list reply's numeric code, error value, message and its Data payload.
 */
package com.telvilio.android.ui.likeComment.model.CommentList

data class CommentListReponse(
    val code: Int,
    val data: Data,
    val error: Int,
    val msg: String
)
