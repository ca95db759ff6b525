/*
 * Holds one user profile record that Gson builds from a JSON response, with each property bound to
 * a JSON key through @SerializedName. The class has no logic of its own. The nested interested
 * entries are parsed into the imported Interested type.
 */
package com.telvilio.android.ui.profile.model.UpdateProfileModule

import com.google.gson.annotations.SerializedName
import com.telvilio.android.ui.my_zz.model.myzzModel.zzQuestionDetail.Interested

/**
 * The wire format depends only on the annotation strings, so renaming a Kotlin property is safe,
 * but changing an annotation breaks the mapping. Gson sets the fields by reflection rather than
 * through this constructor. A key missing from the JSON therefore leaves its property at the JVM
 * default: null for strings and the list, 0 for the Int fields, and false for the Boolean fields.
 * Int fields such as followers accept a JSON number or a numeric string, and any other value makes
 * parsing throw. like_count is a String, so a numeric JSON value arrives as text. Being a data
 * class, equality and copy cover every property, including the interested list.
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
    @SerializedName("facebook_link")
    val facebookLink: String,
    @SerializedName("first_name")
    val firstName: String,
    @SerializedName("followers")
    val followers: Int,
    @SerializedName("accept_zury_que")
    val accept_zury_que: String,
    @SerializedName("accept_zudge_que")
    val accept_zudge_que: String,
    @SerializedName("accept_zudge_live_que")
    val accept_zudge_live_que: String,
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
    @SerializedName("live_toggle_status")
    val live_toggle_status: Boolean,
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
    @SerializedName("like_count")
    val like_count: String,
    @SerializedName("update_type")
    val updateType: String
)
