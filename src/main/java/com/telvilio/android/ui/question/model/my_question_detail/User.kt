/*
 * Value record for a user's basic profile fields; not Serializable, unlike AssignedUser.
 */
package com.telvilio.android.ui.question.model.my_question_detail

data class User(
    val first_name: String,
    val id: Int,
    val image: String,
    val last_name: String,
    val rank_name: String,
    val role: String,
    val status: String
)
