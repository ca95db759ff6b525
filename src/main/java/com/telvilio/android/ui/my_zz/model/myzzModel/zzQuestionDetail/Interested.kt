/*
 * Maps one JSON entry through Gson, binding each property to its annotated key. isActive is parsed
 * as a Boolean, while isInterested and status stay strings.
 */
package com.telvilio.android.ui.my_zz.model.myzzModel.zzQuestionDetail

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * All fields are immutable, and Serializable lets an instance go through Java serialization.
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
) : Serializable
