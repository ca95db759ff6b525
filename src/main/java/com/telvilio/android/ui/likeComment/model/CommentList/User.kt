/*
 * Author details carried by each Comments entry: names, username, image, rank name, role, status
 * and an is_deleted flag.
 */
package com.telvilio.android.ui.likeComment.model.CommentList

data class User(
    val first_name: String,
    val id: Int,
    val image: String,
    val last_name: String,
    val rank_name: String,
    val role: String,
    val status: String,
    val username: String,
    val is_deleted : Boolean
)
