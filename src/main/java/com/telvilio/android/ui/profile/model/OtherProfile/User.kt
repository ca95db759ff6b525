/*
 * Holds a user's identity fields: names, username, image, role, rank_name and status.
 */
package com.telvilio.android.ui.profile.model.OtherProfile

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
