/*
 * Gson fills these fields from the JSON keys code, data, error and msg; Data resolves to this
 * package's own type.
 */
package com.telvilio.android.ui.zudge.model.createQuestions

import com.google.gson.annotations.SerializedName

data class CreateQuestionResponse(
    @SerializedName("code")
    val code: Int,
    @SerializedName("data")
    val data: Data,
    @SerializedName("error")
    val error: Int,
    @SerializedName("msg")
    val msg: String
)
