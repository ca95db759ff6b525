/*
 * Login reply: a user Data payload, a numeric error code and a message.
 */
package com.telvilio.android.ui.onboarding.model.login

data class LoginResponse(
    val `data`: Data,
    val error: Int,
    val msg: String
)
