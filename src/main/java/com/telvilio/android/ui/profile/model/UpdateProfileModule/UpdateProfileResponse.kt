/*
 * Update profile reply holding this package's Data payload, an error code and a message.
 */
package com.telvilio.android.ui.profile.model.UpdateProfileModule

data class UpdateProfileResponse(
    val `data`: Data,
    val error: Int,
    val msg: String
)
