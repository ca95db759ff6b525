/*
 * Holds one reply under a comment, together with its author.
 */
package com.telvilio.android.ui.likeComment.model.AnswerCommentList

/**
 * As in AnsComments, only is_like is mutable; here reply_comment is an Int.
 */
data class Reply(
    val answer: Int,
    val comment: String,
    val created: String,
    val id: Int,
    var is_like: Int,
    val likes_count: Int,
    val question: Int,
    val reply: List<Any>,
    val reply_comment: Int,
    val status: Boolean,
    val type: String,
    val updated: String,
    val user: User
)
