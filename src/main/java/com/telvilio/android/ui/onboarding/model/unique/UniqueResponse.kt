/*
 * Reply carrying only an error code and a message, with no payload.
 */
package com.telvilio.android.ui.onboarding.model.unique

data class UniqueResponse(
    val error: Int,
    val msg: String
)
