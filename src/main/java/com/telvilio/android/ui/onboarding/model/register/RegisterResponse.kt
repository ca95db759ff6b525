/*
 * Register reply reusing the login Data payload, plus error code and message.
 */
package com.telvilio.android.ui.onboarding.model.register

import com.telvilio.android.ui.onboarding.model.login.Data

data class RegisterResponse(
    val `data`: Data,
    val error: Int,
    val msg: String
)
