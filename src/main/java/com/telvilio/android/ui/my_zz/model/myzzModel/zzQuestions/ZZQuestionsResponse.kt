/*
 * Gson model of a response carrying code, error and msg fields plus a Data payload under data.
 */
package com.telvilio.android.ui.my_zz.model.myzzModel.zzQuestions

import com.google.gson.annotations.SerializedName

data class ZZQuestionsResponse(
    @SerializedName("code")
    val code: Int,
    @SerializedName("data")
    val `data`: Data,
    @SerializedName("error")
    val error: Int,
    @SerializedName("msg")
    val msg: String
)
