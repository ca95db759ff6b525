/*
 * Payload pairing a stored comment total with the list of Comments records.
 */
package com.telvilio.android.ui.likeComment.model.CommentList

data class Data(
    val comments_count: Int,
    val comments_list: List<Comments>
)
