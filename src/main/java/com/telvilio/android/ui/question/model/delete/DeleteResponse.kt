/*
 * Gson model for the reply to a delete request, with the usual code, error and msg envelope.
 */
package com.telvilio.android.ui.question.model.delete

import com.google.gson.annotations.SerializedName

data class DeleteResponse(
    @SerializedName("code")
    val code: Int,
    @SerializedName("data")
    val data: DeleteResponse.DeleteData,
    @SerializedName("error")
    val error: Int,
    @SerializedName("msg")
    val msg: String
) {
    /**
     * Empty body, so Gson ignores any keys inside data and only the envelope fields are read.
     */
    class DeleteData
}
