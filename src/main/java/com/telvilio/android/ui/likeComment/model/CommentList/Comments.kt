/*
 * One comment with its author, like count and replies, whose Reply type comes from the CommentSave
 * package; only comment and is_like are mutable.
 */
package com.telvilio.android.ui.likeComment.model.CommentList

import com.telvilio.android.ui.likeComment.model.CommentSave.Reply

data class Comments(
    var comment: String,
    val created: String,
    val id: Int,
    var is_like: Int,
    val likes_count: Int,
    val question: Int,
    val reply: List<Reply>,
    val reply_comment: Any,
    val status: Boolean,
    val updated: String,
    val user: User
)
