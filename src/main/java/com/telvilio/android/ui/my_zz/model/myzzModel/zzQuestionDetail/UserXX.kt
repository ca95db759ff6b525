/*
 * Declares an immutable user record that Gson builds from a JSON object, matching each property to
 * the key in its SerializedName annotation so that Kotlin names such as firstName can differ from
 * snake_case keys such as first_name. Because the class implements Serializable, an instance can
 * be written with Java object serialization. Writing it that way also needs every Interested
 * element in the list to be serializable at runtime.
 */
package com.telvilio.android.ui.my_zz.model.myzzModel.zzQuestionDetail

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * No property has a default value, so the class has no no-argument constructor and Gson creates it
 * without running the Kotlin constructor. A key missing from the JSON therefore leaves its
 * property null, 0, 0.0 or false, even where the declared type is non-null. The value types vary
 * by field: age and like_count are read as String, while followers is Int, credits is Double and
 * t_rating_avg is Float. The generated equals and hashCode compare every property, including the
 * interested list, so two copies with id 5 but different followers values are not equal.
 */
data class UserXX(
        @SerializedName("about")
        val about: String,
        @SerializedName("about_celeb")
        val aboutCeleb: String,
        @SerializedName("accept_zudge_live_que")
        val acceptZudgeLiveQue: String,
        @SerializedName("accept_zudge_que")
        val acceptZudgeQue: String,
        @SerializedName("accept_zury_que")
        val acceptZuryQue: String,
        @SerializedName("age")
        val age: String,
        @SerializedName("credits")
        val credits: Double,
        @SerializedName("age_range")
        val ageRange: String,
        @SerializedName("username")
        val username: String,
        @SerializedName("av_duration")
        val avDuration: String,
        @SerializedName("available")
        val available: Int,
        @SerializedName("date_joined")
        val dateJoined: String,
        @SerializedName("email")
        val email: String,
        @SerializedName("empId")
        val empId: String,
        @SerializedName("facebook_link")
        val facebookLink: String,
        @SerializedName("first_name")
        val firstName: String,
        @SerializedName("like_count")
        val likes: String,
        @SerializedName("followers")
        val followers: Int,
        @SerializedName("following")
        val following: Int,
        @SerializedName("gender")
        val gender: String,
        @SerializedName("id")
        val id: Int,
        @SerializedName("image")
        val image: String,
        @SerializedName("insta_link")
        val instaLink: String,
        @SerializedName("interested")
        val interested: List<Interested>,
        @SerializedName("is_celeb")
        val isCeleb: Boolean,
        @SerializedName("is_follow")
        val isFollow: Boolean,
        @SerializedName("last_login")
        val lastLogin: String,
        @SerializedName("last_name")
        val lastName: String,
        @SerializedName("lat")
        val lat: String,
        @SerializedName("linkedin_link")
        val linkedinLink: String,
        @SerializedName("live")
        val live: Boolean,
        @SerializedName("live_duration")
        val liveDuration: String,
        @SerializedName("live_end_time")
        val liveEndTime: String,
        @SerializedName("live_start_time")
        val liveStartTime: String,
        @SerializedName("mobile")
        val mobile: String,
        @SerializedName("my_questions_count")
        val myQuestionsCount: Int,
        @SerializedName("myzz_count")
        val myzzCount: Int,
        @SerializedName("myzz_pending")
        val myzzPending: Int,
        @SerializedName("race")
        val race: String,
        @SerializedName("rank")
        val rank: String,
        @SerializedName("rank_name")
        val rankName: String,
        @SerializedName("region")
        val region: String,
        @SerializedName("register_from")
        val registerFrom: String,
        @SerializedName("role")
        val role: String,
        @SerializedName("status")
        val status: String,
        @SerializedName("tiktok_link")
        val tiktokLink: String,
        @SerializedName("timezonediff")
        val timezonediff: String,
        @SerializedName("twitter_link")
        val twitterLink: String,
        @SerializedName("t_rating_avg")
        val t_rating_avg: Float,
        @SerializedName("q_rating_avg")
        val q_rating_avg: Float,
        @SerializedName("is_deleted")
        val is_deleted: Boolean) : Serializable
