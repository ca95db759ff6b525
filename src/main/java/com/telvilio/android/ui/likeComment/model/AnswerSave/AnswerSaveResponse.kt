/*
 * Wraps a Data payload with code, error and msg status fields.
 */
package com.telvilio.android.ui.likeComment.model.AnswerSave

data class AnswerSaveResponse(
    val code: Int,
    val data: Data,
    val error: Int,
    val msg: String
)
