/*
 * Gson-mapped answer option for a question detail, Serializable so it can be passed whole between
 * screens; optPercentage, isSelected and priorityOption are mutable, and the last two have no
 * SerializedName, so Gson matches them by their Kotlin field names.
 */
package com.telvilio.android.ui.my_zz.model.myzzModel.zzQuestionDetail

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * As a data class, equals and hashCode include the mutable flags, so toggling isSelected changes
 * equality.
 */
data class Option(

    @SerializedName("id")
    val id: Int,

    @SerializedName("image")
    val image: String,

    @SerializedName("random_assign_option")
    val random_assign_option: String,

    @SerializedName("is_filled")
    val isFilled: String,

    @SerializedName("opt_percentage")
    var optPercentage: Float,

    @SerializedName("option_no")
    val optionNo: String,

    @SerializedName("option_text")
    val optionText: String,

    @SerializedName("question")
    val question: Int,

    @SerializedName("status")
    val status: String,

    @SerializedName("user")
    val user: UserX,

    @SerializedName("video")
    val video: String,

    @SerializedName("video_thumb")
    val video_thumb: String,


    var isSelected: Boolean = false,

    var priorityOption: Boolean = false

):Serializable
