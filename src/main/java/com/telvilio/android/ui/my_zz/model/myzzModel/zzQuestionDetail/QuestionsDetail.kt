/*
 * Holds one question record as Gson maps it from JSON, with its options, author, comment and like
 * counts, ratings, schedule, and live-call and recording state. Each property reads the JSON key
 * in its @SerializedName, so a property name can differ from its key: q_rating_avg fills
 * rating_avg. Being Serializable lets it travel through Java serialization, which succeeds only if
 * the Option and UserXX values it holds are serializable too.
 */
package com.telvilio.android.ui.my_zz.model.myzzModel.zzQuestionDetail

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Only likeCount, is_like and scheduleTime are var, so only those can change in place after
 * parsing. Gson fills properties by reflection, so a key missing from the JSON can leave a
 * non-null Kotlin type holding null. The flags use different types: isActive is Boolean,
 * isAnswerPending is Int and isLive is String. Because comments and likes are List<Any>, JSON
 * objects in them come back as generic maps.
 */
data class QuestionsDetail(

    @SerializedName("category") val category: String,
    @SerializedName("comment_count") val commentCount: Int,
    @SerializedName("comments") val comments: List<Any>,
    @SerializedName("created_at") val createdAt: String,
    @SerializedName("max_time") val max_time: Int,
    @SerializedName("id") val id: Int,
    @SerializedName("t_invite_users") val t_invite_users: Int,
    @SerializedName("extend") val extend: Int,
    @SerializedName("random_assign_option") val random_assign_option: String,
    @SerializedName("rating_count") val rating_count: Int,
    @SerializedName("q_rating_avg") val rating_avg: Float,
    @SerializedName("tokens_earned") val tokens_earned: Float,
    @SerializedName("t_rating_avg") val t_rating_avg: Float,
    @SerializedName("image") val image: String,
    @SerializedName("audience_count") val audience_count: String,
    @SerializedName("call_joined") val call_joined: Int,
    @SerializedName("is_active") val isActive: Boolean,
    @SerializedName("call_finish") val call_finish: Boolean,
    @SerializedName("is_answer_pending") val isAnswerPending: Int,
    @SerializedName("is_live") val isLive: String,
    @SerializedName("is_option_pending") val isOptionPending: Int,
    @SerializedName("like_count") var likeCount: Int,
    @SerializedName("is_like") var is_like: Int,
    @SerializedName("likes") val likes: List<Any>,
    @SerializedName("option") val option: List<Option>,
    @SerializedName("privacy") val privacy: String,
    @SerializedName("question") val question: String,
    @SerializedName("question_for") val questionFor: String,
    @SerializedName("question_status") val questionStatus: String,
    @SerializedName("question_type") val questionType: String,
    @SerializedName("is_recorded") val is_recorded: Int,
    @SerializedName("schedule_time") var scheduleTime: String,
    @SerializedName("call_end_time") val call_end_time: String,
    @SerializedName("status") val status: String,
    @SerializedName("updated_at") val updatedAt: String,
    @SerializedName("recorded_url") val recorded_url: String,
    @SerializedName("user") val user: UserXX,
    @SerializedName("video") val video: String,
    @SerializedName("video_thumb") val video_thumb: String,
    @SerializedName("is_reported") val is_reported: Boolean,
    @SerializedName("reported") val reported: Int
) : Serializable
