/*
 * Holds the other-profile reply: code, error and msg around a Data that carries questions_list.
 */
package com.telvilio.android.ui.profile.model.OtherProfile

data class OtherProfileResponse(
    val code: Int,
    val `data`: Data,
    val error: Int,
    val msg: String
)
