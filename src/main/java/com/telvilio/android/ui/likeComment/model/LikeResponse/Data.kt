/*
 * Pairs a count with a list of Results; nothing here makes count equal the list's size.
 */
package com.telvilio.android.ui.likeComment.model.LikeResponse

data class Data(
    val count: Int,
    val result: List<Results>
)
