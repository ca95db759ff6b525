/*
 * Immutable holder for integer code and error values, a message string, and a Data payload.
 */
package com.telvilio.android.ui.likeComment.model.Review

data class ReviewResponse(
    val code: Int,
    val data: Data,
    val error: Int,
    val msg: String
)
