/*
 * Gson payload that maps the questions_list JSON array to a list of Questions.
 */
package com.telvilio.android.ui.question.model.myQuestions

import com.google.gson.annotations.SerializedName

data class Data(
    @SerializedName("questions_list")
    val questionsList: List<Questions>
)
