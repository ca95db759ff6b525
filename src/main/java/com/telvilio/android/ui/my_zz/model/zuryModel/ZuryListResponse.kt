/*
 * Gson model of a list response: untyped data entries, error and msg fields, and an is_allow flag.
 */
package com.telvilio.android.ui.my_zz.model.zuryModel

import com.google.gson.annotations.SerializedName

data class ZuryListResponse(
    @SerializedName("data")
    val `data`: List<Any>,
    @SerializedName("error")
    val error: Int,
    @SerializedName("is_allow")
    val isAllow: Boolean,
    @SerializedName("msg")
    val msg: String
)
