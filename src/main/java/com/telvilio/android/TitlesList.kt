package com.telvilio.android

import com.google.gson.annotations.SerializedName

data class TitlesList(
    val id: Int,
    val title: String,
    @SerializedName("unique_no")
    val uniqueNo: String
)
