/*
 * Read-only record of a user's names, image, rank, role, status and id.
 */
package com.telvilio.android.ui.likeComment.model.CommentSave

data class User(
    val first_name: String,
    val id: Int,
    val image: String,
    val last_name: String,
    val rank_name: String,
    val role: String,
    val status: String,
    val username: String
)
