/*
 * Immutable record of an assigned user's profile, status and counts, compared by value as a data
 * class and writable through Java serialization.
 */
package com.telvilio.android.ui.question.model.my_question_detail

import java.io.Serializable

data class AssignedUser(
    val first_name: String,
    val id: Int,
    val image: String,
    val assigned_user_status: String,
    val url: String,
    val last_name: String,
    val rank_name: String,
    val role: String,
    val username: String,
    val status: String,
    val credits: Double,
    val is_follow: Boolean,
    val `following`: Int,
    val followers: Int,
    val like_count: Int,
    val my_questions_count: Int,
    val myzz_count: Int,
    val q_rating_avg: Float,
    val t_rating_avg: Float
):Serializable
