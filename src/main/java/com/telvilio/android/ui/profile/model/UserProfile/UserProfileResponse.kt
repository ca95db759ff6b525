/*
 * Profile reply, whose data OwnProfileCollector reads only when error is 0, showing msg otherwise.
 */
package com.telvilio.android.ui.profile.model.UserProfile

data class UserProfileResponse(
    val `data`: Data,
    val error: Int,
    val msg: String
)
