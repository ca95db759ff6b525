/*
 * Serves as OtherProfileResponse's payload: a list of Questions together with an integer total.
 */
package com.telvilio.android.ui.profile.model.OtherProfile

data class Data(
    val questions_list: List<Questions>,
    val total: Int
)
