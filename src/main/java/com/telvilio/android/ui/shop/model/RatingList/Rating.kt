/*
 * Holds one rating entry with question fields, two nested user objects and parallel q_ and t_
 * values.
 */
package com.telvilio.android.ui.shop.model.RatingList

/**
 * q_rating is a String, while t_rating is a Double.
 */
data class Rating(
    val id: Int,
    val q_comment: String,
    val q_created_at: String,
    val q_rating: String,
    val question: Int,
    val question_text: String,
    val question_status: String,
    val question_user: QuestionUser,
    val status: String,
    val t_comment: String,
    val t_created_at: String,
    val t_rating: Double,
    val user: User
)
