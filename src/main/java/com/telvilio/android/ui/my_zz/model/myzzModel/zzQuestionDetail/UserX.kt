/*
 * Holds a user's names, id, image, rank, role and status as read from JSON, with each property
 * bound to its snake_case key through SerializedName.
 */
package com.telvilio.android.ui.my_zz.model.myzzModel.zzQuestionDetail

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Implements Serializable so that instances can be written with Java serialization.
 */
data class UserX(
    @SerializedName("first_name")
    val firstName: String,
    @SerializedName("id")
    val id: Int,
    @SerializedName("image")
    val image: String,
    @SerializedName("last_name")
    val lastName: String,
    @SerializedName("username")
    val username: String,
    @SerializedName("rank_name")
    val rankName: String,
    @SerializedName("role")
    val role: String,
    @SerializedName("status")
    val status: String
):Serializable
