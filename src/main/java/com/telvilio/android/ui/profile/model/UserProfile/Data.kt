/*
 * Holds one user profile as Gson reads it from JSON, with each @SerializedName key mapped onto a
 * Kotlin property, so renaming a property leaves parsing intact but changing a key string does
 * not. The class is pure data, so the only behaviour is the equals, hashCode, copy and toString
 * that Kotlin generates from the constructor properties. Gson matches each key to its annotation
 * and fills the field, while UserGifts comes from this package and Interested from the my_zz model
 * package.
 */
package com.telvilio.android.ui.profile.model.UserProfile

import com.google.gson.annotations.SerializedName
import com.telvilio.android.ui.my_zz.model.myzzModel.zzQuestionDetail.Interested

/**
 * Gson builds Kotlin classes like this one without a no-argument constructor by reflection, so a
 * key absent from the JSON can leave a String, List or Any field null despite its non-null type,
 * and Int, Float, Double or Boolean fields at zero or false. The image field is Any, so its
 * runtime type follows whatever JSON value arrives. Several flags such as isCeleb, live and
 * user_blocked are Strings, while isFollow and live_toggle_status are Booleans, so callers must
 * test each with the type declared here.
 */
data class Data(

    @SerializedName("about")
    val about: String,
    @SerializedName("about_celeb")
    val aboutCeleb: String,
    @SerializedName("age")
    val age: String,
    @SerializedName("age_range")
    val ageRange: String,
    @SerializedName("gpt_subscription")
    val gpt_subscription: String,
    @SerializedName("av_duration")
    val avDuration: String,
    @SerializedName("available")
    val available: Int,
    @SerializedName("country")
    val country: String,
    @SerializedName("date_joined")
    val dateJoined: String,
    @SerializedName("email")
    val email: String,
    @SerializedName("empId")
    val empId: String,
    @SerializedName("username")
    val username: String,
    @SerializedName("facebook_link")
    val facebookLink: String,
    @SerializedName("first_name")
    val firstName: String,
    @SerializedName("followers")
    val followers: Int,
    @SerializedName("following")
    val following: Int,
    @SerializedName("gender")
    val gender: String,
    @SerializedName("id")
    val id: Int,
    @SerializedName("image")
    val image: Any,
    @SerializedName("insta_link")
    val instaLink: String,
    @SerializedName("user_gifts")
    val user_gifts: List<UserGifts>,
    @SerializedName("interested")
    val interested: List<Interested>,
    @SerializedName("is_celeb")
    val isCeleb: String,
    @SerializedName("t_rating_avg")
    val t_rating_avg: Float,
    @SerializedName("credits")
    val credits: Double,
    @SerializedName("tokens")
    val tokens: Double,
    @SerializedName("q_rating_avg")
    val q_rating_avg: Float,
    @SerializedName("is_follow")
    val isFollow: Boolean,
    @SerializedName("live_toggle_status")
    val live_toggle_status: Boolean,
    @SerializedName("last_login")
    val lastLogin: String,
    @SerializedName("last_name")
    val lastName: String,
    @SerializedName("lat")
    val lat: String,
    @SerializedName("linkedin_link")
    val linkedinLink: String,
    @SerializedName("live")
    val live: String,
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

    @SerializedName("like_count")
    val like_count: String,
    @SerializedName("accept_zury_que")
    val accept_zury_que: String,
    @SerializedName("accept_zudge_que")
    val accept_zudge_que: String,
    @SerializedName("accept_zudge_live_que")
    val accept_zudge_live_que: String,
    @SerializedName("live_hearing_price")
    val live_hearing_price: Int,
    @SerializedName("user_blocked")
    val user_blocked: String,
    @SerializedName("user_reported")
    val user_reported: String,

    @SerializedName("twitter_link")
    val twitterLink: String


)
