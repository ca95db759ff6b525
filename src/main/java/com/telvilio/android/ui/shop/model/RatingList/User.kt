/*
 * Describes a rating's user: names, image, follow and live flags, role, rank name and both rating
 * averages.
 */
package com.telvilio.android.ui.shop.model.RatingList

data class User(
    val first_name: String,
    val id: Int,
    val image: String,
    val is_follow: Boolean,
    val last_name: String,
    val live: Boolean,
    val q_rating_avg: Double,
    val rank_name: String,
    val role: String,
    val status: String,
    val t_rating_avg: Double,
    val username: String
)
