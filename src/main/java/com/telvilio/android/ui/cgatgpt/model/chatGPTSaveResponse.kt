/*
 * Gson fills this class from the save and subscription replies by the JSON keys code, data, error
 * and msg.
 */
package com.telvilio.android.ui.cgatgpt.model

import com.google.gson.annotations.SerializedName
import com.telvilio.android.ui.onboarding.model.login.Data

data class chatGPTSaveResponse(
    @SerializedName("code")
    val code: Int,
    @SerializedName("data")
    val `data`: Data,
    @SerializedName("error")
    val error: Int,
    @SerializedName("msg")
    val msg: String
)
