/*
 * Holds one comment with its like count, nested Reply list and author; reply_comment is typed Any,
 * so it has no static shape.
 */
package com.telvilio.android.ui.likeComment.model.AnswerSave

data class Comments(
    val answer: Int,
    val comment: String,
    val created: String,
    val id: Int,
    val is_like: Int,
    val likes_count: Int,
    val question: Int,
    val reply: List<Reply>,
    val reply_comment: Any,
    val status: Boolean,
    val type: String,
    val updated: String,
    val user: UserX
)
