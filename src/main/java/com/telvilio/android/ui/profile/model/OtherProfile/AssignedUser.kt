/*
 * A flat user record with an integer id; every other property is a non-null String.
 */
package com.telvilio.android.ui.profile.model.OtherProfile

data class AssignedUser(
    val first_name: String,
    val id: Int,
    val image: String,
    val last_name: String,
    val rank_name: String,
    val role: String,
    val status: String,
    val username: String
)
