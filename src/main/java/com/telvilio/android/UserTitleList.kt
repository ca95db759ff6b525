package com.telvilio.android

import com.google.gson.annotations.SerializedName

data class UserTitleList(
    val `data`: Data?,
    val error: Int
) {
    data class Data(
        @SerializedName("titles_list")
        val titlesList: List<TitlesList>,
        @SerializedName("history_list")
        val historyList: List<HistoryList>
    )
}
