/*
 * Gson maps one JSON category object onto these fields, renaming snake_case keys such as
 * created_at to camelCase; isInterested stays a string, unlike the boolean isActive.
 */
package com.telvilio.android.ui.zudge.model.questionCategory

import com.google.gson.annotations.SerializedName

data class CategoryItem(
    @SerializedName("created_at")
    val createdAt: String,
    @SerializedName("icon")
    val icon: String,
    @SerializedName("id")
    val id: Int,
    @SerializedName("is_active")
    val isActive: Boolean,
    @SerializedName("isInterested")
    val isInterested: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("status")
    val status: String
)
