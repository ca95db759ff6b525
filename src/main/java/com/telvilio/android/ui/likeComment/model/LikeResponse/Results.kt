/*
 * Holds one entry of Data.result: comment, question and answer text, a User, plus profile and
 * rating fields.
 */
package com.telvilio.android.ui.likeComment.model.LikeResponse

/**
 * Only fromdates and isfromdates are var, so they can change after construction; isfromdates
 * defaults to false when omitted.
 */
data class Results(
    val ans_comment: String,
    val answer: String,
    val comment: String,
    val created_at: String,
    var fromdates: String,
    var isfromdates: Boolean = false,
    val id: Int,
    val like_type: String,
    val question: String,
    val user: User,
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
