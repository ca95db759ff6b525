package com.telvilio.android

import com.google.gson.annotations.SerializedName

/** One saved message of a conversation: type "0" the user's question, "1" the reply. */
data class HistoryList(
    val id: Int,
    val type: String,
    val message: String,
    @SerializedName("unique_no")
    val uniqueNo: String
)
