/*
 * Carries a reply whose payload reuses the login Data, plus error code and message.
 */
package com.telvilio.android.ui.onboarding.model.forgotPassaword

import com.telvilio.android.ui.onboarding.model.login.Data

data class ForgotPasswordResponse(
    val `data`: Data,
    val error: Int,
    val msg: String
)
