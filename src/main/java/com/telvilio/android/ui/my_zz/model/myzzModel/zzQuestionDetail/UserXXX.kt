/*
 * Holds the same user fields as UserX, but with property names spelled exactly as the JSON keys.
 */
package com.telvilio.android.ui.my_zz.model.myzzModel.zzQuestionDetail

data class UserXXX(
    val first_name: String,
    val id: Int,
    val image: String,
    val last_name: String,
    val rank_name: String,
    val role: String,
    val status: String,
    val username: String
)
