/*
 * Envelope for the user-list call: a status code, an error field, a message and the Data payload.
 */
package com.telvilio.android.ui.zudge.model.zudgeList

data class ZudgeListResponse(
    val code: Int,
    val `data`: Data,
    val error: Int,
    val msg: String
)
