/*
 * Declares exactly the same fields as User, yet is a separate type that cannot stand in for it.
 */
package com.telvilio.android.ui.likeComment.model.CommentSave

data class UserX(
    val first_name: String,
    val id: Int,
    val image: String,
    val last_name: String,
    val rank_name: String,
    val role: String,
    val status: String,
    val username: String
)
