/*
 * Holds the help reply: code, error and msg, plus an empty Data payload.
 */
package com.telvilio.android.ui.profile.model.HelpModel

data class HelpResponse(
    val code: Int,
    val `data`: Data,
    val error: Int,
    val msg: String
)
