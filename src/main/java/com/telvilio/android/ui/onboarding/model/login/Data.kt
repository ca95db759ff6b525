/*
 * User account fields read from JSON. Gson maps three snake_case keys through @SerializedName; the
 * rest, including gpt_subscription and is_signup, match their keys by name.
 */
package com.telvilio.android.ui.onboarding.model.login

import com.google.gson.annotations.SerializedName

data class Data(
    val id: Int,
    val username: String,
    @SerializedName("first_name")
    val firstName: String,
    @SerializedName("last_name")
    val lastName: String,
    @SerializedName("api_key")
    val apiKey: String,
    val email: String,
    val gpt_subscription: String,
    val is_signup: String
)
