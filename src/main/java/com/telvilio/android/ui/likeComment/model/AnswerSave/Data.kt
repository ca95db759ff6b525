/*
 * Pairs comments_count with comments_list; nothing here makes the two agree.
 */
package com.telvilio.android.ui.likeComment.model.AnswerSave

data class Data(
    val comments_count: Int,
    val comments_list: List<Comments>
)
