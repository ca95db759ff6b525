/*
 * Holds the follow-status reply: code, error and msg, plus an empty Data payload.
 */
package com.telvilio.android.ui.profile.model.FollowStatus

data class FollowStatusResponse(
    val code: Int,
    val `data`: Data,
    val error: Int,
    val msg: String
)
