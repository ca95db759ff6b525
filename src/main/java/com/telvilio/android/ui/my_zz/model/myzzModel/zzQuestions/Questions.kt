/*
 * Describes one question record as Gson builds it from a JSON response, with each SerializedName
 * annotation binding a snake_case key to its property. Nested JSON is turned into objects too:
 * assigned_users becomes a list of AssignedUser, option a list of Option, and user a single UserX.
 * Only likeCount and is_like are var, so they alone can be changed on an instance after parsing.
 */
package com.telvilio.android.ui.my_zz.model.myzzModel.zzQuestions

import com.google.gson.annotations.SerializedName
import com.telvilio.android.ui.my_zz.model.myzzModel.zzQuestionDetail.AssignedUser

/**
 * is_reported carries no SerializedName, so Gson matches it by its own property name. Gson fills
 * fields by reflection without running Kotlin's null checks, so a key absent from the JSON leaves
 * a non-null-typed property holding null.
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
    @SerializedName("is_recorded")
    val is_recorded: Int,
    @SerializedName("max_time")
    val max_time: Int,
    @SerializedName("assigned_users_count")
    val assigned_users_count: Int,
    @SerializedName("assigned_users")
    val assignedUsers: List<AssignedUser>,
    @SerializedName("image")
    val image: String,
    @SerializedName("recorded_url")
    val recorded_url: String,
    @SerializedName("is_active")
    val isActive: Boolean,
    @SerializedName("call_finish")
    val call_finish: Boolean,
    @SerializedName("is_live")
    val isLive: String,
    @SerializedName("like_count")
    var likeCount: Int,
    @SerializedName("is_like")
    var is_like: Int,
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
    @SerializedName("myzz_question_status")
    val myzz_question_status: String,
    @SerializedName("schedule_time")
    val scheduleTime: String,
    @SerializedName("call_end_time")
    val call_end_time: String,
    @SerializedName("status")
    val status: String,
    @SerializedName("updated_at")
    val updatedAt: String,
    @SerializedName("user")
    val user: UserX,
    @SerializedName("video_thumb")
    val video_thumb: String,
    @SerializedName("video")
    val video: String,
    val is_reported: Boolean,
    @SerializedName("reported")
    val reported: Int,
)
