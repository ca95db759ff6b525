/*
 * Holds the same ten fields as User but is a distinct type, so neither can be passed where the
 * other is expected.
 */
package com.telvilio.android.ui.likeComment.model.AnswerSave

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
    val username: String
)
