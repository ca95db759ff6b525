/*
 * Gson model for the live video token reply: the outer envelope holds a status code, an error flag
 * and a message, and data carries the tokens, ids, channel name and question details needed to
 * join a call.
 */
package com.telvilio.android.ui.question.model.LiveVideo

import com.google.gson.annotations.SerializedName
import com.telvilio.android.ui.my_zz.model.myzzModel.zzQuestionDetail.QuestionsDetail
import com.telvilio.android.ui.question.model.my_question_detail.AssignedUser

import java.io.Serializable

data class LiveVideoResponse(
    @SerializedName("code")
    val code: Int,
    @SerializedName("data")
    val data: LiveVideoResponse.LiveVideoData,
    @SerializedName("error")
    val error: Int,
    @SerializedName("msg")
    val msg: String
) {
    /**
     * These fields have no SerializedName, so Gson matches JSON keys to the exact property names,
     * such as RTC_Token and avtar; renaming one leaves it unset, and Gson may then leave null in a
     * non-null type. Serializable lets the object be put in a Bundle or Intent.
     */
    data class LiveVideoData(
        val RTC_Token: String,
        val RTM_Token: String,
        val uid: Int,
        val zudge_channel_name: String,
        val appID: String,
        val role: Int,
        val avtar: String,
        val questions_detail: QuestionsDetail,
        val assigned_users: List<AssignedUser>
    ): Serializable

}
