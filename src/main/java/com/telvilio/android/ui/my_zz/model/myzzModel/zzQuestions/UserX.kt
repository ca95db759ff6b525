/*
 * User entry parsed from JSON; rankName maps the rank_name key, and the other fields match their
 * own names.
 */
package com.telvilio.android.ui.my_zz.model.myzzModel.zzQuestions

import com.google.gson.annotations.SerializedName

data class UserX(
    val id: Int,
    val image: String,
    val is_deleted: Boolean,
    @SerializedName("rank_name")
    val rankName: String,
    val username: String
)
