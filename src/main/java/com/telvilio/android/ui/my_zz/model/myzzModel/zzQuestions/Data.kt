package com.telvilio.android.ui.my_zz.model.myzzModel.zzQuestions

import com.google.gson.annotations.SerializedName

/**
 * total is taken as sent, not counted from questionsList, so it can differ from the list size.
 * next_page is the page the history list asks for next.
 */
data class Data(
    @SerializedName("questions_list")
    val questionsList: List<Questions>,
    @SerializedName("total")
    val total: Int,
    @SerializedName("next_page")
    val next_page: Int
)
