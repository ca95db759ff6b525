/*
 * Models one answer option of a question, with its text, image, video, fill flag, percentage and a
 * nested User.
 */
package com.telvilio.android.ui.my_zz.model.myzzModel.zzQuestions

import com.google.gson.annotations.SerializedName

/**
 * optPercentage is read as a Float, while isFilled and optionNo stay Strings, and question is a
 * plain Int rather than a nested object.
 */
data class Option(
    @SerializedName("id")
    val id: Int,
    @SerializedName("image")
    val image: String,
    @SerializedName("is_filled")
    val isFilled: String,
    @SerializedName("opt_percentage")
    val optPercentage: Float,
    @SerializedName("option_no")
    val optionNo: String,
    @SerializedName("option_text")
    val optionText: String,
    @SerializedName("question")
    val question: Int,
    @SerializedName("user")
    val user: User,
    @SerializedName("video")
    val video: String
)
