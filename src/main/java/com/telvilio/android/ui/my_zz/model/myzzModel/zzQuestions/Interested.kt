/*
 * Describes one interest item read from JSON, with its snake_case keys mapped to camelCase
 * properties.
 */
package com.telvilio.android.ui.my_zz.model.myzzModel.zzQuestions

import com.google.gson.annotations.SerializedName

/**
 * isInterested is typed String, unlike the Boolean isActive, and its key is matched as
 * isInterested rather than in snake_case.
 */
data class Interested(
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
