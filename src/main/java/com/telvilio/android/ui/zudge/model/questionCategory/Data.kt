/*
 * Carries the CategoryItem list from the JSON key list, plus a separate total integer.
 */
package com.telvilio.android.ui.zudge.model.questionCategory

import com.google.gson.annotations.SerializedName

data class Data(
    @SerializedName("list")
    val list: List<CategoryItem>,
    @SerializedName("total")
    val total: Int
)
