/*
 * Holds one user's profile fields, with two Double rating averages and an is_deleted flag; every
 * property is read-only.
 */
package com.telvilio.android.ui.likeComment.model.AnswerCommentList

data class UserX(
    val first_name: String,
    val id: Int,
    val image: String,
    val last_name: String,
    val q_rating_avg: Double,
    val rank_name: String,
    val role: String,
    val status: String,
    val t_rating_avg: Double,
    val username: String,
    val is_deleted: Boolean
)
