/*
 * Plain value record for an interest entry; unlike AnsweredUser and AssignedUser, it is not
 * Serializable.
 */
package com.telvilio.android.ui.question.model.my_question_detail

data class Interested(
    val created_at: String,
    val icon: String,
    val id: Int,
    val isInterested: String,
    val is_active: Boolean,
    val name: String,
    val status: String
)
