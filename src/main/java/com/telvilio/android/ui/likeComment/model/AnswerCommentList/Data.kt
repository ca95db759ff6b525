/*
 * Pairs a comment count with the list of top-level comments.
 */
package com.telvilio.android.ui.likeComment.model.AnswerCommentList

data class Data(
    val comments_count: Int,
    val comments_list: List<AnsComments>
)
