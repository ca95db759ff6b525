/*
 * Top-level reply: data carries the CategoryItem list and total, beside error, msg and is_allow
 * read as isAllow.
 */
package com.telvilio.android.ui.zudge.model.questionCategory

import com.google.gson.annotations.SerializedName

data class CategoryRespose(
    @SerializedName("data")
    val data: Data,
    @SerializedName("error")
    val error: Int,
    @SerializedName("is_allow")
    val isAllow: Boolean,
    @SerializedName("msg")
    val msg: String
)
