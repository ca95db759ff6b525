/*
 * One gift entry pairing its quantity with an image string.
 */
package com.telvilio.android.ui.profile.model.UserProfile

data class UserGifts(
    val gift_qty: Int,
    val image: String
)
