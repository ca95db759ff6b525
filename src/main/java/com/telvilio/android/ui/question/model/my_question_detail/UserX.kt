/*
 * Holds one user's profile as an immutable Kotlin data class with no logic of its own. The
 * generated equals, hashCode, toString, copy and componentN functions all work from the
 * constructor properties, in declaration order.
 */
package com.telvilio.android.ui.question.model.my_question_detail

/**
 * None of the 45 properties is nullable or has a default, so every construction must supply all of
 * them. Equality compares every field, including the interested list element by element. Values
 * such as age and lat are stored as String, so numeric use needs parsing first.
 */
data class UserX(
    val about: String,
    val about_celeb: String,
    val accept_zudge_live_que: String,
    val accept_zudge_que: String,
    val accept_zury_que: String,
    val age: String,
    val age_range: String,
    val av_duration: String,
    val available: Int,
    val date_joined: String,
    val email: String,
    val empId: String,
    val facebook_link: String,
    val first_name: String,
    val followers: Int,
    val following: Int,
    val gender: String,
    val id: Int,
    val image: String,
    val insta_link: String,
    val interested: List<Interested>,
    val is_celeb: Boolean,
    val is_follow: Boolean,
    val last_login: String,
    val last_name: String,
    val lat: String,
    val linkedin_link: String,
    val live: Boolean,
    val live_duration: String,
    val live_end_time: String,
    val live_start_time: String,
    val mobile: String,
    val my_questions_count: Int,
    val myzz_count: Int,
    val myzz_pending: Int,
    val race: String,
    val rank: String,
    val rank_name: String,
    val region: String,
    val register_from: String,
    val role: String,
    val status: String,
    val tiktok_link: String,
    val timezonediff: String,
    val twitter_link: String
)
