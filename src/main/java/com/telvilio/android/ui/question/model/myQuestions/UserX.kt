/*
 * User attached to an option, parsed by Gson; is_deleted has no annotation, so its JSON key must
 * match the property name exactly.
 */
package com.telvilio.android.ui.question.model.myQuestions

import com.google.gson.annotations.SerializedName

data class UserX(
    val id: Int,
    val username: String,
    val image: String,
    @SerializedName("first_name")
    val firstName: String,
    val live: Boolean,
    val is_deleted: Boolean,
    @SerializedName("rank_name")
    val rankName: String,
    @SerializedName("is_follow")
    val isFollow: Boolean
)
