/*
 * Maps one assigned user from JSON through Gson, binding each property to its SerializedName key.
 * Status, role and expiry time are kept as raw strings.
 */
package com.telvilio.android.ui.my_zz.model.myzzModel.zzQuestionDetail

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * All fields are val, so a change needs copy(). Serializable allows Java serialization.
 */
data class AssignedUser(

    @SerializedName("first_name")
    val firstName: String,

    @SerializedName("id")
    val id: Int,

    @SerializedName("image")
    val image: String,

    @SerializedName("last_name")
    val lastName: String,

    @SerializedName("rank_name")
    val rankName: String,

    @SerializedName("assigned_user_status")
    val assigned_user_status: String,

    @SerializedName("user_exp_time")
    val user_exp_time: String,

    @SerializedName("role")
    val role: String,

    @SerializedName("status")
    val status: String
) : Serializable
