/*
 * Pairs a comment count with a list of Comments; nothing here keeps the two in agreement.
 */
package com.telvilio.android.ui.likeComment.model.CommentSave

import com.telvilio.android.ui.likeComment.model.CommentList.Comments

data class Data(
    val comments_count: Int,
    val comments_list: List<Comments>,
)
