/*
 * One option parsed by Gson: is_filled arrives as a string, opt_percentage as a float, along with
 * its user.
 */
package com.telvilio.android.ui.question.model.myQuestions

import com.google.gson.annotations.SerializedName

data class Option(
    val id: Int,
    @SerializedName("is_filled")
    val isFilled: String,
    @SerializedName("opt_percentage")
    val optPercentage: Float,
    val status: String,
    val user: UserX
)
