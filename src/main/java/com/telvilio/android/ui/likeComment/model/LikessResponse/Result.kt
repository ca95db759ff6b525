/*
 * Has the same fourteen fields as User in the LikeResponse package, but in a different order, so
 * positional destructuring differs.
 */
package com.telvilio.android.ui.likeComment.model.LikessResponse

data class Result(
    val first_name: String,
    val id: Int,
    val image: String,
    val is_deleted: Boolean,
    val is_follow: Boolean,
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
