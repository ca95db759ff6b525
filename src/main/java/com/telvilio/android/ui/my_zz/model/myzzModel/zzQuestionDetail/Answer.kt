/*
 * Holds one answer entry that Gson parses from JSON. Each property is bound to the key in its
 * SerializedName annotation, and the nested user object is mapped to User.
 */
package com.telvilio.android.ui.my_zz.model.myzzModel.zzQuestionDetail

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Only is_like and likes_count are var, so they can be updated in place after parsing. Every other
 * field stays fixed unless copy() is used.
 */
data class Answer(
    @SerializedName("comment")
    val comment: String,

    @SerializedName("id")
    val id: Int,

    @SerializedName("is_like")
    var is_like: Int,

    @SerializedName("likes_count")
    var likes_count: Int,

    @SerializedName("comment_count")
    val comment_count: Int,

    @SerializedName("t_rating_avg")
    val t_rating_avg: Float,

    @SerializedName("q_rating_avg")
    val q_rating_avg: Float,

    @SerializedName("is_anonymous")
    val isAnonymous: String,

    @SerializedName("q_rating_comment")
    val q_rating_comment: String,

    @SerializedName("option_no")
    val optionNo: String,

    @SerializedName("status")
    val status: String,

    @SerializedName("user")
    val user: User,


    @SerializedName("created_at")
    val createdAt: String
) : Serializable
