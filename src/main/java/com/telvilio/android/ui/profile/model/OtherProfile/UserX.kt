/*
 * Declares the same eight properties as User, as a separate type that Questions holds in its user
 * property.
 */
package com.telvilio.android.ui.profile.model.OtherProfile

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
