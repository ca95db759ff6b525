/*
 * Wraps a Data payload with code, error and msg fields.
 */
package com.telvilio.android.ui.likeComment.model.LikessResponse

data class LikeResponse(
    val code: Int,
    val data: Data,
    val error: Int,
    val msg: String
)
