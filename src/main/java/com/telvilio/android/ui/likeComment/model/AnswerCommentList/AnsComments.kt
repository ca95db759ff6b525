/*
 * Holds one comment on an answer, along with its replies and its author.
 */
package com.telvilio.android.ui.likeComment.model.AnswerCommentList

/**
 * Only is_like is var, so it can change after construction; all other fields are fixed.
 */
data class AnsComments(
    val answer: Int,
    val comment: String,
    val created: String,
    val id: Int,
    var is_like: Int,
    val likes_count: Int,
    val question: Int,
    val reply: List<Reply>,
    val reply_comment: Any,
    val status: Boolean,
    val type: String,
    val updated: String,
    val user: UserX
)
