/*
 * Reply with no payload; its status field is named code, not error.
 */
package com.telvilio.android.ui.onboarding.model.resend_otp

data class ResendOtpResponse(
    val code: Int,
    val msg: String
)
