/*
 * Immutable value record for an answering user, passable through Java serialization.
 */
package com.telvilio.android.ui.question.model.my_question_detail

import java.io.Serializable

data class AnsweredUser(
    val is_like: String,
    val id: Int,
    val likes_count: Int,
    val option_no: String
):Serializable
