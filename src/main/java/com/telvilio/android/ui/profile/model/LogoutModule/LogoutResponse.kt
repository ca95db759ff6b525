/*
 * Holds the logout reply: code, error and msg, with data as a list of elements of any type.
 */
package com.telvilio.android.ui.profile.model.LogoutModule

data class LogoutResponse(
    val code: Int,
    val `data`: List<Any>,
    val error: Int,
    val msg: String
)
