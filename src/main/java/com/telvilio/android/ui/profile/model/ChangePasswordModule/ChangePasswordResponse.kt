/*
 * Holds the change-password reply: each @SerializedName key maps a JSON field onto its property,
 * and data is parsed into an empty Data.
 */
package com.telvilio.android.ui.profile.model.ChangePasswordModule

import com.google.gson.annotations.SerializedName

data class ChangePasswordResponse(
    @SerializedName("code")
    val code: Int,
    @SerializedName("data")
    val `data`: Data,
    @SerializedName("error")
    val error: Int,
    @SerializedName("msg")
    val msg: String
)
