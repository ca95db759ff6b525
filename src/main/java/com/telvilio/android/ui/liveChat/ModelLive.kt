/*
 * Gson model for the join-live response. It maps code, error, msg and a Data payload, each from
 * the JSON key of the same name.
 */
package com.telvilio.android.ui.liveChat

import com.google.gson.annotations.SerializedName
import com.telvilio.android.ui.my_zz.model.myzzModel.zzQuestionDetail.Data

data class ModelLive(
    @SerializedName("code") val code: Int,
    @SerializedName("error") val error: Int,
    @SerializedName("msg") val msg: String,
    @SerializedName("data") val data: Data

)
