/*
 * Holds one user's fourteen fields as a value type; equality, copy and toString are generated from
 * all of them.
 */
package com.telvilio.android.ui.likeComment.model.LikeResponse

data class User(
    val first_name: String,
    val id: Int,
    val image: String,
    val is_follow: Boolean,
    val is_deleted: Boolean,
    val last_name: String,
    val live: Boolean,
    val q_rating_avg: Double,
    val rank_name: String,
    val role: String,
    val status: String,
    val t_rating_avg: Double,
    val username: String,
    val vip_membership: Boolean
)
