/*
 * A single option record: id, question and opt_percentage are Int, is_filled and status are
 * Strings, and user nests a User.
 */
package com.telvilio.android.ui.profile.model.OtherProfile

data class Option(
    val id: Int,
    val image: String,
    val is_filled: String,
    val opt_percentage: Int,
    val option_no: String,
    val option_text: String,
    val question: Int,
    val status: String,
    val user: User,
    val video: String
)
