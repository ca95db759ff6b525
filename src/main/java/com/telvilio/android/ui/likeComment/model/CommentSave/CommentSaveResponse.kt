/*
 * Carries a response envelope: a numeric code, an error int, a message string and a Data payload.
 */
package com.telvilio.android.ui.likeComment.model.CommentSave

data class CommentSaveResponse(
    val code: Int,
    val data: Data,
    val error: Int,
    val msg: String
)
