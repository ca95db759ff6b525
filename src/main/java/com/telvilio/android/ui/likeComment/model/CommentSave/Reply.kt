/*
 * Holds one comment record with its author and like data; only is_like is a var, so it alone can
 * change in place.
 */
package com.telvilio.android.ui.likeComment.model.CommentSave

data class Reply(
    val comment: String,
    val created: String,
    val id: Int,
    var is_like: Int,
    val likes_count: Int,
    val question: Int,
    val reply: List<Any>,
    val reply_comment: Int,
    val status: Boolean,
    val updated: String,
    val user: User
)
