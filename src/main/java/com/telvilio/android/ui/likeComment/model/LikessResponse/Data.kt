/*
 * Pairs a stored count with a list of Result entries.
 */
package com.telvilio.android.ui.likeComment.model.LikessResponse

data class Data(
    val count: Int,
    val result: List<Result>
)
