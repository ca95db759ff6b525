/*
 * Carries one server reply: payload, numeric error code and message text.
 */
package com.telvilio.android.ui.onboarding.model.AssignUser

import com.telvilio.android.ui.my_zz.model.myzzModel.zzQuestionDetail.Data

data class AssignUserResponse(
    val `data`: Data,
    val error: Int,
    val msg: String
)
