/*
 * Holds one question record as Gson reads it from JSON, with each property bound by
 * @SerializedName to its snake_case key, so the Kotlin names may differ from the keys. Options,
 * the author and the assigned users arrive as nested Option, UserX and AssignedUser objects. Only
 * likeCount, is_like, is_option_pending and status are var, so the code that holds a record can
 * change just those after parsing.
 */
package com.telvilio.android.ui.question.model.myQuestions

import com.google.gson.annotations.SerializedName
import com.telvilio.android.ui.question.model.my_question_detail.AssignedUser

/**
 * Gson normally fills these fields by reflection instead of calling this constructor, so a key
 * missing from the JSON leaves its property null, 0 or false even where the Kotlin type is
 * non-null. The generated equals and hashCode cover every property, including the var ones, so a
 * record whose likeCount goes from 3 to 4 no longer equals its earlier copy.
 */
data class Questions(
    @SerializedName("category")
    val category: String,
    @SerializedName("comment_count")
    val commentCount: Int,
    @SerializedName("created_at")
    val createdAt: String,
    @SerializedName("exp_time")
    val exp_time: String,
    @SerializedName("id")
    val id: Int,
    @SerializedName("max_time")
    val max_time: Int,
    @SerializedName("rating_avg")
    val rating_avg: Float,
    @SerializedName("rating_count")
    val rating_count: Int,
    @SerializedName("image")
    val image: String,
    @SerializedName("random_assign_option")
    val random_assign_option: String,
    @SerializedName("is_recorded")
    val is_recorded: Int,
    @SerializedName("call_end_time")
    val call_end_time: String,
    @SerializedName("is_active")
    val isActive: Boolean,
    @SerializedName("call_finish")
    val call_finish: Boolean,
    @SerializedName("is_live")
    val isLive: String,
    @SerializedName("live_z11")
    val live_z11: String,
    @SerializedName("recorded_url")
    val recorded_url: String,
    @SerializedName("like_count")
    var likeCount: Int,
    @SerializedName("option")
    val option: List<Option>,
    @SerializedName("privacy")
    val privacy: String,
    @SerializedName("question")
    val question: String,
    @SerializedName("question_for")
    val questionFor: String,
    @SerializedName("question_status")
    val questionStatus: String,
    @SerializedName("question_type")
    val questionType: String,
    @SerializedName("schedule_time")
    val scheduleTime: String,
    @SerializedName("zertificate")
    val zertificate: String,
    @SerializedName("is_like")
    var is_like: Int,
    @SerializedName("is_option_pending")
    var is_option_pending: String,
    @SerializedName("is_answer_pending")
    val is_answer_pending: String,
    @SerializedName("status")
    var status: String,
    @SerializedName("updated_at")
    val updatedAt: String,
    @SerializedName("user")
    val user: UserX,
    @SerializedName("video")
    val video: String,
    @SerializedName("video_thumb")
    val video_thumb: String,

    @SerializedName("assigned_users")
    val assigned_users: ArrayList<AssignedUser>,

    @SerializedName("assigned_users_count")
    val assigned_users_count : Int,

    @SerializedName("t_invite_users")
    val t_invite_users: Int,

    @SerializedName("is_reported")
    val is_reported : Boolean,

    @SerializedName("reported")
    val reported : Int,


    @SerializedName("answer_perc")
    val answer_perc : Float,
)
