/*
 * Immutable holder for a user's names, image, two average ratings, rank, role, status and
 * username, with generated equals, hashCode and copy.
 */
package com.telvilio.android.ui.likeComment.model.AnswerSave

data class User(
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
