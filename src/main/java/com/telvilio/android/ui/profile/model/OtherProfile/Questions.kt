/*
 * Carries one question on another user's profile: its text, media, timing, privacy and status
 * values, answer options, assigned users and the posting UserX.
 */
package com.telvilio.android.ui.profile.model.OtherProfile

/**
 * Only is_like and like_count are var, so just these two can change after construction.
 */
data class Questions(
    val answer_status: String,
    val assigned_users: List<AssignedUser>,
    val assigned_users_count: Int,
    val category: String,
    val comment_count: Int,
    val created_at: String,
    val id: Int,
    val image: String,
    val is_active: Boolean,
    val is_answer_pending: Int,
    var is_like: Int,
    val is_live: String,
    val is_option_pending: Int,
    var like_count: Int,
    val max_time: Int,
    val option: List<Option>,
    val privacy: String,
    val question: String,
    val question_for: String,
    val question_status: String,
    val question_type: String,
    val schedule_time: String,
    val status: String,
    val updated_at: String,
    val user: UserX,
    val video: String
)
