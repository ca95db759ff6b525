/*
 * Reply carrying only a numeric error code and a message, no payload.
 */
package com.telvilio.android.ui.onboarding.model.resetPassword

data class ResetPasswordResponse(
    val error: Int,
    val msg: String
)
