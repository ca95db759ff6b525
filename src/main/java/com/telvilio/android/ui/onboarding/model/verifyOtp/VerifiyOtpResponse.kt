/*
 * Verify reply reusing the login Data payload, with error code and message.
 */
package com.telvilio.android.ui.onboarding.model.verifyOtp

import com.telvilio.android.ui.onboarding.model.login.Data

data class VerifiyOtpResponse(
    val `data`: Data,
    val error: Int,
    val msg: String
)
